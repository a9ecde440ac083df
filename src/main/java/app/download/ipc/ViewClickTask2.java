/*
 * Around-advice closure for AspectJ. When run, it calls ClickHandler.onClickBody with the target,
 * the clicked View and the join point from the state array passed at construction, and it returns
 * null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickTask2 extends AroundClosure {
    public ViewClickTask2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ClickHandler.onClickBody((ClickHandler) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
