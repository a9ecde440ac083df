/*
 * Holds the listener, clicked view and join point passed to the click aspect; when the advice
 * proceeds, run unpacks them and calls DiscussionCommentClickListener2.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure6 extends AroundClosure {

    public ClickClosure6(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] d = this.state;
        DiscussionCommentClickListener2.invokeClick((DiscussionCommentClickListener2) d[0], (View) d[1], (JoinPoint) d[2]);
        return null;
    }
}
