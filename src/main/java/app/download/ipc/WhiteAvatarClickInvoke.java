/*
 * When the around advice proceeds, run ignores its arguments and calls
 * WhiteAvatarTakePhotoFragment.invokeClick with state slots 0 to 2. Slot 0 must therefore hold
 * that fragment, not a listener, or the cast throws ClassCastException.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarTakePhotoFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WhiteAvatarClickInvoke extends AroundClosure {
    public WhiteAvatarClickInvoke(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WhiteAvatarTakePhotoFragment.invokeClick((WhiteAvatarTakePhotoFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
