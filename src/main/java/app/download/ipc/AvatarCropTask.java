/*
 * An AspectJ around-closure that ignores the run arguments and calls AvatarCropFrg$2.onClickBody
 * with the three values captured in state, in the order target, clicked View, JoinPoint.
 */
package app.download.ipc;

import android.view.View;

import com.drarivel.gbmx_community.ui.avatar.AvatarCropFrg$2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarCropTask extends AroundClosure {

    public AvatarCropTask(Object[] args) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AvatarCropFrg$2.onClickBody((AvatarCropFrg$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
