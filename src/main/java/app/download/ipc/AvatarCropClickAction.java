/*
 * Closure whose run unpacks the listener, view and join point captured in state and passes them to
 * AvatarCropClickListener2.handleClick, ignoring argv and returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarCropClickAction extends AroundClosure {
    public AvatarCropClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argv) {
        AvatarCropClickListener2.handleClick((AvatarCropClickListener2) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
