/*
 * Closure that the click-tracking aspect proceeds through, calling
 * HashTagPostDetailAct.handleClick with the activity itself as slot 0 of the captured state.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.HashTagPostDetailAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HashTagPostDetailClickClosure extends AroundClosure {

    public HashTagPostDetailClickClosure(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Ignores the argument. Slots 1 and 2 must be the clicked view and the join point.
        Object[] cl = this.state;
        HashTagPostDetailAct.handleClick((HashTagPostDetailAct) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
