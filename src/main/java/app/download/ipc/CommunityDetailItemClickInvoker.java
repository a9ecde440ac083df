/*
 * Closure that holds the state array from CommunityDetailItemClickListener.onClick. run takes the
 * listener, view and join point back out, calls the listener's $onClick$advice, then returns null
 * since onClick is void.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityDetailItemClickInvoker extends AroundClosure {
    /**
     * @param state - {CommunityDetailItemClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public CommunityDetailItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommunityDetailItemClickListener anchor$aspect = (CommunityDetailItemClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        // The args given to run are not used; everything comes from the captured state.
        CommunityDetailItemClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
