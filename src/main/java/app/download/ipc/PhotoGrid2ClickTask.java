/*
 * Around-advice closure that rebuilds a PhotoGrid2ClickListener, the view and the JoinPoint from
 * state indexes 0 to 2, in the order that listener's onClick stores them. It then calls the static
 * dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoGrid2ClickTask extends AroundClosure {
    public PhotoGrid2ClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        PhotoGrid2ClickListener localPhotoGrid2ClickListener = (PhotoGrid2ClickListener) this.state[0];
        View localView = (View) this.state[1];
        JoinPoint localJoinPoint = (JoinPoint) this.state[2];
        PhotoGrid2ClickListener.dispatchClick(localPhotoGrid2ClickListener, localView, localJoinPoint);
        return null;
    }
}
