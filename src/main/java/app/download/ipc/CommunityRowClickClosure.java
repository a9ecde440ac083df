/*
 * Closure that the click-tracking aspect proceeds through to resume a community row tag click, by
 * calling CommunityRowClickListener.handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityRowClickClosure extends AroundClosure {

    public CommunityRowClickClosure(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Uses the captured state, not the argument. Slots 0 to 2 are the listener, the view and
        // the join point.
        Object[] cl = this.state;
        CommunityRowClickListener.handleClick((CommunityRowClickListener) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
