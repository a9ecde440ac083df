package app.download.ipc;

import android.view.View;

/**
 * Runs the body of PostItemClickListener.invokeClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class PostItemClickProceed extends ClosureBase {
    public PostItemClickProceed(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PostItemClickListener.invokeClick((PostItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
