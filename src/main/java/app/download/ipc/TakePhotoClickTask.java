/*
 * Around-advice closure for TakePhotoFragment. run reads the fragment, the clicked view and a
 * JoinPoint from state slots 0, 1 and 2, passes them to the static onClickBody, and returns null
 * without reading its argument array.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.TakePhotoFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakePhotoClickTask extends AroundClosure {
    public TakePhotoClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        TakePhotoFragment localClickListener = (TakePhotoFragment) this.state[0];
        View localView = (View) this.state[1];
        JoinPoint localJoinPoint = (JoinPoint) this.state[2];
        TakePhotoFragment.onClickBody(localClickListener, localView, localJoinPoint);
        return null;
    }
}
