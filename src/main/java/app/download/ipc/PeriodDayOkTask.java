/*
 * Around closure that unpacks listener, view and join point from its state and calls
 * PeriodDayOkListener.onClickJoinPoint. run always returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PeriodDayOkTask extends AroundClosure {
    public PeriodDayOkTask(Object[] vs) {
        super(vs);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        PeriodDayOkListener.onClickJoinPoint((PeriodDayOkListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
