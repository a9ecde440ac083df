package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditMonthView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that forwards the captured month view, view and join point to the original handler body.
 */
public class EditMonthTask extends AroundClosure {
    public EditMonthTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold the EditMonthView, the View and the JoinPoint in that order;
        // args are unused and the result is always null.
        EditMonthView.handleViewEvent((EditMonthView) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }


}
