/*
 * Closure the click aspect runs to continue a click on CommentClickListener3, forwarding its three
 * saved slots to that listener's static handleClick and returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentItemClickInvoker extends AroundClosure {

    public CommentItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] _state = this.state;
        CommentClickListener3.handleClick((CommentClickListener3) _state[0], (View)
                _state[1], (JoinPoint) _state[2]);
        return null;
    }
}
