package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that forwards the captured target, view and join point to the original handler body.
 */
public class ViewUpdateTask extends AroundClosure {
    public ViewUpdateTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold the ViewBinder, the View and the JoinPoint in that order; args
        // are ignored.
        ViewBinder.handleViewEvent((ViewBinder) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }


}
