/*
 * Around-closure: run reads the state array set at construction, not its argument, and calls
 * DoubleCalendarFirstClickListener.dispatchClick with slots 0, 1 and 2; it returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoubleCalendarClickClosure extends AroundClosure {
	public DoubleCalendarClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		DoubleCalendarFirstClickListener.dispatchClick((DoubleCalendarFirstClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
