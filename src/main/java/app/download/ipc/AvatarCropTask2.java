/*
 * An AspectJ AroundClosure that, when run, calls AvatarCropFrg$1.onClickBody with the target, view
 * and join point it was built with.
 */
package app.download.ipc;

import android.view.View;

import com.drarivel.gbmx_community.ui.avatar.AvatarCropFrg$1;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarCropTask2 extends AroundClosure {

	public AvatarCropTask2(Object[] state) {
	        super(state);
    }

	@Override
	public Object run(Object[] args) {
		// The state array holds the target at index 0, the View at 1 and the JoinPoint at 2. The
		// args parameter is ignored and the result is always null.
		Object state[] = (Object[]) this.state;
		 com.drarivel.gbmx_community.ui.avatar.AvatarCropFrg$1.onClickBody((AvatarCropFrg$1) state[0] /* this */,
		(View) state[1] /* v */, (JoinPoint) state[2] /* cjp */);
		return null;
	}
}
