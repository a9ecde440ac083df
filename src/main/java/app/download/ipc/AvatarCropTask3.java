/*
 * Closure that replays a click on AvatarCropFrg. run ignores its argument and passes the three
 * values given to the constructor to invokeClickBody, as fragment, view and join point.
 */
package app.download.ipc;

import android.view.View;

import com.drarivel.gbmx_community.ui.avatar.AvatarCropFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarCropTask3 extends AroundClosure {
	public AvatarCropTask3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AvatarCropFrg.invokeClickBody((AvatarCropFrg) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
