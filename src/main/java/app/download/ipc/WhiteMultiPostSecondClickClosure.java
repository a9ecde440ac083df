/*
 * When the advice proceeds, run casts its stored state back to a
 * WhiteMultiPostSecondClickListener, the view and the join point, calls dispatchClick, and returns
 * null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhiteMultiPostSecondClickClosure extends AroundClosure {
	public WhiteMultiPostSecondClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		WhiteMultiPostSecondClickListener.dispatchClick((WhiteMultiPostSecondClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
