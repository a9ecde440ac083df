/*
 * Closure for one MuteClickListener click; run passes the stored listener, View and JoinPoint to
 * its invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickTask extends AroundClosure {

    public ViewClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Slots 0 to 2 must hold listener, View, JoinPoint; run's argument is ignored.
        Object[] state1 = this.state;
        MuteClickListener.invokeClick((MuteClickListener) state1[0], (View) state1[1], (JoinPoint) state1[2]);
        return null;
    }
}
