/*
 * One instance, built when the class loads, is shared; enabled starts false and is atomic, so
 * threads need no lock.
 */
package app.session;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The one draw session of the process; enabled once the first frame was drawn.
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public final AtomicBoolean enabled = new AtomicBoolean(false);

    public static SessionManager getInstance() {
        return instance;
    }
}
