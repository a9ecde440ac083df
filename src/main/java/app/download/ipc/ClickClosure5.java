/*
 * Holds the listener, clicked view and join point passed to the click aspect; when the advice
 * proceeds, run unpacks them and calls CommentReplyClickListener.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure5 extends AroundClosure {

    public ClickClosure5(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] args) {
        Object[] data = this.state;
        CommentReplyClickListener.dispatchClick((CommentReplyClickListener) data[0], (View) data[1], (JoinPoint) data[2]);
        return null;
    }
}
