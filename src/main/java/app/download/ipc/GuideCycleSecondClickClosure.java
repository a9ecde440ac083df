/*
 * AspectJ around closure whose run ignores its argument and reads the constructor state as
 * listener, view and join point. It passes them to GuideModeSecondClickListener.dispatchClick and
 * returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuideCycleSecondClickClosure extends AroundClosure {

    public GuideCycleSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state3 = this.state;
        GuideModeSecondClickListener.dispatchClick((GuideModeSecondClickListener) state3[0], (View) state3[1], (JoinPoint) state3[2]);
        return null;
    }
}
