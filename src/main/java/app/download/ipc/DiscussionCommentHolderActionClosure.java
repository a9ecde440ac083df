/*
 * Around-closure whose run rebuilds a ReplyClickListener call from its saved state, reading slots
 * 0, 1 and 2 as listener, view and join point.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 点击事件的处理闭包，转发给对应的监听器。
 */
public class DiscussionCommentHolderActionClosure extends AroundClosure {
    public DiscussionCommentHolderActionClosure(Object[] contexts) {
        super(contexts);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] state = this.state;
        // The state order must match the array the listener packs in its onClick; the return value
        // is always null.
        ReplyClickListener.invokeClick((ReplyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
