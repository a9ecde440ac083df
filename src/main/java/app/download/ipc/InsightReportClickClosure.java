/*
 * Around-closure for InsightReportAct clicks: run casts state slots 0, 1 and 2 to the activity,
 * the view and the join point and passes them to InsightReportAct.dispatchClick, returning null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.InsightReportAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for InsightReportAct.onClick()
 */
public class InsightReportClickClosure extends AroundClosure {
    public InsightReportClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        InsightReportAct.dispatchClick((InsightReportAct) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
