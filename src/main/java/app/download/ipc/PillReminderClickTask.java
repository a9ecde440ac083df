/*
 * Closure that resumes a click on PillReminderAct by calling the activity's static handleClick
 * with the activity, view and join point. These are taken from state slots 0, 1 and 2, and the
 * closure's own args are ignored.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PillReminderClickTask extends AroundClosure {
    public PillReminderClickTask(Object[] state) {super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PillReminderAct.handleClick((PillReminderAct) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
