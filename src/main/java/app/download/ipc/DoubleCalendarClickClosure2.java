/*
 * Closure whose run unpacks an ImageClickListener, the clicked view and the join point from its
 * stored state, calls ImageClickListener.dispatchClick, and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoubleCalendarClickClosure2 extends AroundClosure {
	public DoubleCalendarClickClosure2(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		ImageClickListener.dispatchClick((ImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
