package app.download.ipc;

/**
 * The around-advice closure under another name; the same as {@link ClosureBase}.
 */
public abstract class JoinPointClosure extends ClosureBase {
    public JoinPointClosure(Object[] state) {
        super(state);
    }
}
