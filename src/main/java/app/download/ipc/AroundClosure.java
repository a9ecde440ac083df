package app.download.ipc;

/**
 * The around-advice closure under its AspectJ name; the same as {@link ClosureBase}.
 */
public abstract class AroundClosure extends ClosureBase {
    public AroundClosure() {
    }

    public AroundClosure(Object[] state) {
        super(state);
    }
}
