/*
 * Calls WhiteMultiPostClickListener.dispatchClick with the listener, view and join point stored at
 * construction, ignoring run's argument, and returns null because onClick is void.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhiteMultiPostClickClosure extends AroundClosure {
	public WhiteMultiPostClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		WhiteMultiPostClickListener.dispatchClick((WhiteMultiPostClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
