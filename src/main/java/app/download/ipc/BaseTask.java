package app.download.ipc;

/**
 * The around-advice closure under another name; the same as {@link ClosureBase}.
 */
public abstract class BaseTask extends AroundClosure {
    public BaseTask(Object[] state) {
        super(state);
    }
}
