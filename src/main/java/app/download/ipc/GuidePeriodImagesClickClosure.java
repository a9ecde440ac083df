/*
 * Keeps a GuidePeriodImagesClickListener, the tapped view and the join point so that run can hand
 * them to that listener's dispatchClick. run ignores its own arguments and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuidePeriodImagesClickClosure extends AroundClosure{
    public GuidePeriodImagesClickClosure(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] args) {
        // Indices 0 to 2 follow the order of the array built in
        // GuidePeriodImagesClickListener.onClick.
        GuidePeriodImagesClickListener.dispatchClick((GuidePeriodImagesClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
