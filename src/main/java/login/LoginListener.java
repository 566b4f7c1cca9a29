package login;

/**
 * Injector of the login activity. It declares no methods: the activity component implements it,
 * so the cast made when that activity is injected succeeds.
 */
public interface LoginListener {
}
