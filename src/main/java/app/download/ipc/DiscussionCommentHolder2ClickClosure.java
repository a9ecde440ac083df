/*
 * Around-closure whose run casts its saved state to a CommentClickListener, a View and a JoinPoint
 * and hands them to CommentClickListener.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionCommentHolder2ClickClosure extends AroundClosure {
    public DiscussionCommentHolder2ClickClosure(Object[] contexts) {
        super(contexts);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] state = this.state;
        // Returns null because the click has no result; the run argument is ignored.
        CommentClickListener.invokeClick((CommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
