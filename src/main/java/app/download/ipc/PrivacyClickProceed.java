/*
 * Closure whose run passes its stored listener, view and join point to
 * CheckUpdatesSecondClickListener.dispatchClick so around advice can resume that click; args are
 * ignored and null is returned.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrivacyClickProceed extends AroundClosure {
	public PrivacyClickProceed(final Object[] state) {
		super(state);
	}

	@Override
	public Object run(final Object... args) {
		final Object state[] = this.state;
		CheckUpdatesSecondClickListener.dispatchClick((CheckUpdatesSecondClickListener) state[0], (View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
