package app.download.ipc;

/**
 * The join point under the name the SharedPreferences aspect uses; every {@link JoinPoint} the
 * factory makes is one.
 */
public interface JoinPoint2 extends JoinPoint {

    /** Cancels the interception: the intercepted call runs as written. */
    default void cancel() throws Throwable {
        proceed();
    }

    /** The object the intercepted call is made on (the editor whose apply() was called). */
    default Object getArgument() {
        return getTarget();
    }
}
