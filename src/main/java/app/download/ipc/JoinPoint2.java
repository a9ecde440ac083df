package app.download.ipc;

/**
 * The join point under the name the SharedPreferences aspect uses; every {@link JoinPoint} the
 * factory makes is one.
 */
public interface JoinPoint2 extends JoinPoint {
}
