/*
 * Around-advice closure that casts its state back to a PhotoGridClickListener, the view and a
 * JoinPoint, in slots 0 to 2. It calls the static dispatchClick with them, returns null, and never
 * reads its argument array.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoGridClickTask extends AroundClosure {
    public PhotoGridClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        PhotoGridClickListener localPhotoGridClickListener = (PhotoGridClickListener) this.state[0];
        View localView = (View) this.state[1];
        JoinPoint localJoinPoint = (JoinPoint) this.state[2];
        PhotoGridClickListener.dispatchClick(localPhotoGridClickListener, localView, localJoinPoint);
        return null;
    }
}
