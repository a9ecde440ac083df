/*
 * Around-advice closure that restores a GetCoinCloseClickListener, the clicked view and its
 * JoinPoint from state slots 0, 1 and 2. It hands them to the static onCloseClick, does not read
 * its argument array, and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickTask extends AroundClosure {
    public DismissClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        GetCoinCloseClickListener localGetCoinCloseClickListener = (GetCoinCloseClickListener) this.state[0];
        View localView = (View) this.state[1];
        JoinPoint localJoinPoint = (JoinPoint) this.state[2];
        GetCoinCloseClickListener.onCloseClick(localGetCoinCloseClickListener, localView, localJoinPoint);
        return null;
    }
}
