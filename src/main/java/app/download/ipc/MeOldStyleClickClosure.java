/*
 * Runs a deferred click for the click aspect: run ignores its argument and passes the constructor
 * state's handler, View and JoinPoint, at indexes 0 to 2, to dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeOldStyleClickClosure extends AroundClosure {
    public MeOldStyleClickClosure(Object[] callerState) {
        super(callerState);
    }

    @Override
    public Object run(Object[] state) {
        Object[] allState = this.state;
        MeOldStyleClickHandler.dispatchClick(
                (MeOldStyleClickHandler) allState[0],
                (View) allState[1],
                (JoinPoint) allState[2]
        );
        return null;
    }
}
