/*
 * Immutable: b and c are set once in the constructor.
 */
package h4;

/**
 * An entry that BusLineComparator kind 5 orders by b, then by c from high to low.
 */
public final class b {
    public final int b;
    public final int c;

    public b(int b, int c) {
        this.b = b;
        this.c = c;
    }
}
