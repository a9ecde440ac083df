/*
 * Around closure that unpacks its state as listener, view and join point and calls
 * PeriodDayCancelListener.onClickJoinPoint, so proceeding from the aspect performs the cancel. run
 * always returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PeriodDayCancelTask extends AroundClosure {
    public PeriodDayCancelTask(Object[] vs) {
        super(vs);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        PeriodDayCancelListener.onClickJoinPoint((PeriodDayCancelListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
