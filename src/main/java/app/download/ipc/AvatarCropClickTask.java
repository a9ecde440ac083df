package app.download.ipc;

import android.view.View;

/**
 * Runs the body of AvatarCropClickListener.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class AvatarCropClickTask extends ClosureBase {
    public AvatarCropClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AvatarCropClickListener.dispatchClick((AvatarCropClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
