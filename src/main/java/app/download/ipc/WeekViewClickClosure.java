/*
 * Runs a deferred WeekView click for the click aspect: run ignores its argument and passes the
 * constructor state's WeekView, View and JoinPoint, at indexes 0 to 2, to WeekView.handleClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.calendar.WeekView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WeekViewClickClosure extends AroundClosure {
    public WeekViewClickClosure(Object[] callerState) {
        super(callerState);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        WeekView.handleClick(
                (WeekView) args[0],
                (View) args[1],
                (JoinPoint) args[2]
        );
        return null;
    }
}
