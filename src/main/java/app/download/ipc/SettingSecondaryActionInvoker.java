/*
 * Closure for a click join point. run casts state entries 0, 1 and 2 to the listener, View and
 * JoinPoint, calls SettingSecondaryActionListener.dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingSecondaryActionInvoker extends AroundClosure {
	public SettingSecondaryActionInvoker(Object[] objectArray) {
		super(objectArray);
	}

	@Override
	public Object run(Object[] objectArray) {

		Object[] state = this.state;
		SettingSecondaryActionListener.dispatchClick((SettingSecondaryActionListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
