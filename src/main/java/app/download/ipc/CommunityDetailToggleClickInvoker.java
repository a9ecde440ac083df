/*
 * Closure for a deferred toggle click. It keeps the array from
 * CommunityDetailToggleClickListener.onClick, and run unpacks it and calls that listener's static
 * $onClick$advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityDetailToggleClickInvoker extends AroundClosure {
    /**
     * @param state - {CommunityDetailToggleClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public CommunityDetailToggleClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts must match the listener's array order (listener, then view, then join point), or
        // ClassCastException is thrown.
        CommunityDetailToggleClickListener anchor$aspect = (CommunityDetailToggleClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        CommunityDetailToggleClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
