/*
 * Around-advice closure. run casts state[0], state[1] and state[2] back to a library-picture
 * fragment, the clicked view and a JoinPoint. It passes them to the fragment class's static
 * dispatchClick and returns null, ignoring its argument array.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarLibPictureFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarLibClickTask extends AroundClosure {
    public AvatarLibClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        WhiteAvatarLibPictureFragment localAvatarLibClickListener = (WhiteAvatarLibPictureFragment) this.state[0];
        View localView = (View) this.state[1];
        JoinPoint localJoinPoint = (JoinPoint) this.state[2];
        WhiteAvatarLibPictureFragment.dispatchClick(localAvatarLibClickListener, localView, localJoinPoint);
        return null;
    }
}
