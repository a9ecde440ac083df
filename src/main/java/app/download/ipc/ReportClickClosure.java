/*
 * AspectJ around-closure that gives its state, cast as listener, View and JoinPoint in that order,
 * to GuideCalendarClickListener3.invokeClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportClickClosure extends AroundClosure {

    public ReportClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GuideCalendarClickListener3.invokeClick((GuideCalendarClickListener3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
