/*
 * Holds the listener, clicked view and join point passed to the click aspect; when the advice
 * proceeds, run unpacks them and calls DiscussionCommentItemClickListener.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure8 extends AroundClosure {

    public ClickClosure8(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] data = this.state;
        DiscussionCommentItemClickListener.invokeClick((DiscussionCommentItemClickListener) data[0], (View) data[1], (JoinPoint) data[2]);
        return null;
    }
}
