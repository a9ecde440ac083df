/*
 * Wraps one About Me FirstClickListener click as a closure; run hands the stored listener, View
 * and JoinPoint to FirstClickListener.invokeClick and returns null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.AboutMeActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AboutMeFirstClickTask extends AroundClosure {

    public AboutMeFirstClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Slots 0, 1 and 2 must hold listener, View and JoinPoint; run ignores its own argument.
        Object[] state1 = this.state;
        AboutMeActivity.FirstClickListener.invokeClick((AboutMeActivity.FirstClickListener) state1[0], (View) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
