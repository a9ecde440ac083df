/*
 * Around-advice closure for SelectLibPictureFragment. run takes the fragment from state[0], the
 * clicked view from state[1] and the JoinPoint from state[2], calls the fragment class's static
 * dispatchClick, and returns null. Values stored in a different order fail the casts.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectLibClickTask extends AroundClosure {
    public SelectLibClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        SelectLibPictureFragment localSelectLibClickListener = (SelectLibPictureFragment) this.state[0];
        View localView = (View) this.state[1];
        JoinPoint localJoinPoint = (JoinPoint) this.state[2];
        SelectLibPictureFragment.dispatchClick(localSelectLibClickListener, localView, localJoinPoint);
        return null;
    }
}
