/*
 * Closure given to the click-tracking aspect: run reads the NotificationOfficialImgClickListener,
 * clicked view and join point from state, in that order, passes them to that listener's
 * dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ArticleClickInvoker extends AroundClosure {

    public ArticleClickInvoker(Object[] methodArgs) {
        super(methodArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NotificationOfficialImgClickListener.dispatchClick(
                (NotificationOfficialImgClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
