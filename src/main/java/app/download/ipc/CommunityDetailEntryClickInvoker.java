/*
 * Closure that replays a deferred entry click. It keeps the array built by
 * CommunityDetailEntryClickListener.onClick, and when run it calls that listener's static
 * $onClick$advice with the array's contents.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityDetailEntryClickInvoker extends AroundClosure {
    /**
     * @param state - {CommunityDetailEntryClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public CommunityDetailEntryClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots follow the listener's array: listener, then view, then join point. Any other order
        // throws ClassCastException.
        CommunityDetailEntryClickListener anchor$aspect = (CommunityDetailEntryClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        CommunityDetailEntryClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
