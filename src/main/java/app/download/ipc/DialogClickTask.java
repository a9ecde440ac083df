/*
 * An AspectJ around-closure: when the aspect proceeds, it unpacks its saved state array and
 * replays the privacy dialog's click handler with the original listener, view and join point.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickTask extends AroundClosure {
	public DialogClickTask(Object[] states) {
		super(states);
	}
	
	@Override
	public Object run(Object[] objs) {
		Object[] state = this.state;
		PrivacyDialog$1.handleClick((PrivacyDialog$1)(state[0]), (View)(state[1]), (JoinPoint)(state[2]));
		return null;
	}
}
