/*
 * Closure that the click-tracking aspect proceeds through to resume a tracked click, by calling
 * CommentHolderLikeClickListener.handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickClosure2 extends AroundClosure {

    public CommentClickClosure2(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Reads the state captured at construction, not the argument. Slots 0, 1 and 2 must hold
        // the listener, the view and the join point.
        Object[] cl = this.state;
        CommentHolderLikeClickListener.handleClick((CommentHolderLikeClickListener) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
