/*
 * Around-closure for MeFragSecondClickListener clicks: run takes the listener, view and join point
 * from the state array set by the constructor, dispatches them, and returns null because the
 * handler is void.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalendarDayClickClosure extends AroundClosure {
	public CalendarDayClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		MeFragSecondClickListener.dispatchClick((MeFragSecondClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
