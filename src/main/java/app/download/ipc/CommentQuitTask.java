package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of CommentQuitListener.onClickJoinPoint for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class CommentQuitTask extends AroundClosure {
    public CommentQuitTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentQuitListener.onClickJoinPoint((CommentQuitListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
