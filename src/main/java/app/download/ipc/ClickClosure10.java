/*
 * Holds the listener, clicked view and join point passed to the click aspect; when the advice
 * proceeds, run unpacks them and forwards to DiscussionCommentActionClickListener.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure10 extends AroundClosure {

    public ClickClosure10(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] data = this.state;
        DiscussionCommentActionClickListener.invokeClick((DiscussionCommentActionClickListener) data[0], (View) data[1], (JoinPoint) data[2]);
        return null;
    }
}
