package app.di;

/**
 * Each get() call returns a new s5.g; no instance is kept.
 */
public final class ProviderFactory implements v5.c {
    @Override
    public final Object get() {
        return new s5.g();
    }
}
