/*
 * Closure that ClickTrackAspect runs to continue a click. run casts state entries 0, 1 and 2 to
 * the listener, View and JoinPoint, calls PeriodCalendarLambdaZeroClickListener.dispatchClick and
 * returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PeriodCalendarLambdaZeroInvoker extends AroundClosure {
	public PeriodCalendarLambdaZeroInvoker(Object[] objectArray) {
		super(objectArray);
	}

	@Override
	public Object run(Object[] objectArray) {

		Object[] state = this.state;
		PeriodCalendarLambdaZeroClickListener.dispatchClick((PeriodCalendarLambdaZeroClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
