/*
 * Around-closure that turns its saved state back into a
 * DiscussionDetailCommentHolderListener3.invokeClick call, with the listener, view and join point
 * in slots 0 to 2.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionDetailCommentHolderListener3Closure extends AroundClosure {
    public DiscussionDetailCommentHolderListener3Closure(Object[] contexts) {
        super(contexts);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        Object[] state = this.state;
        // Casts rely on the slot order set in the listener's onClick; the run argument is ignored
        // and null is returned.
        DiscussionDetailCommentHolderListener3.invokeClick((DiscussionDetailCommentHolderListener3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
