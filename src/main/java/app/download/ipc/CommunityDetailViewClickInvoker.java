/*
 * Closure that carries a deferred view click from CommunityDetailViewClickListener. run casts the
 * stored listener, view and join point back and calls the listener's $onClick$advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityDetailViewClickInvoker extends AroundClosure {
    /**
     * @param state - {CommunityDetailViewClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public CommunityDetailViewClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommunityDetailViewClickListener anchor$aspect = (CommunityDetailViewClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        CommunityDetailViewClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        // onClick is void, so there is no result to pass back through proceed.
        return null;
    }
}
