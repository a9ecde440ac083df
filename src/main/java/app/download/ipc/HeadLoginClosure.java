/*
 * AspectJ around-closure that replays a captured header click. run ignores its own argument,
 * unpacks the stored listener, view and join point by index into
 * HeadNotLoginClickListener.onClickInternal, and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeadLoginClosure extends AroundClosure {
	public HeadLoginClosure(Object[] state) {
		super(state);
	}

	// forwards the captured click to the listener's handler
	@Override
	public Object run(Object[] newState) {
		Object[] state = this.state;
		HeadNotLoginClickListener.onClickInternal((HeadNotLoginClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
