package app.download.ipc;

/**
 * The join point under the name some woven code uses; see {@link JoinPoint}.
 */
public interface InterceptionPoint extends JoinPointBase {
}
