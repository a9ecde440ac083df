/*
 * An AspectJ AroundClosure that, when run, calls AvatarPickerFrg.onClickBody with the target, view
 * and join point it was built with.
 */
package app.download.ipc;

import android.view.View;

import com.drarivel.gbmx_community.ui.avatar.AvatarPickerFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarPickerFragTask extends AroundClosure {

	public AvatarPickerFragTask(Object[] state) {
	        super(state);
    }

	@Override
	public Object run(Object[] args) {
		// The state array holds the target at index 0, the View at 1 and the JoinPoint at 2. The
		// args parameter is ignored and the result is always null.
		Object state[] = (Object[]) this.state;
		 com.drarivel.gbmx_community.ui.avatar.AvatarPickerFrg.onClickBody((AvatarPickerFrg) state[0] /* this */,
		(View) state[1] /* v */, (JoinPoint) state[2] /* cjp */);
		return null;
	}
}
