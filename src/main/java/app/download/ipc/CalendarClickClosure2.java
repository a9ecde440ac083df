/*
 * Around-closure whose run ignores its argument and passes the stored slots 0 to 2 (listener, view
 * and join point) to DoubleCalendarClickListener.dispatchClick, then returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalendarClickClosure2 extends AroundClosure {
	public CalendarClickClosure2(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		DoubleCalendarClickListener.dispatchClick((DoubleCalendarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
