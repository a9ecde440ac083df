/*
 * Closure the click aspect proceeds for a share tap. Its state holds the DetailLikeClickListener,
 * view and join point, in that order, for invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailLikeInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailLikeClickListener.invokeClick((DetailLikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public DetailLikeInvoker(Object[] state) {
        super(state);
    }
}
