/*
 * Around-advice closure for GetCoinSecondaryClickListener. run unpacks the listener, the view and
 * the JoinPoint from state indexes 0 to 2 and calls the static onSecondaryClick with them. Any
 * other order in the state array fails the casts.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickTask extends AroundClosure {
    public ConfirmClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArrayOfObject) {
        GetCoinSecondaryClickListener localGetCoinSecondaryClickListener = (GetCoinSecondaryClickListener) this.state[0];
        View localView = (View) this.state[1];
        JoinPoint localJoinPoint = (JoinPoint) this.state[2];
        GetCoinSecondaryClickListener.onSecondaryClick(localGetCoinSecondaryClickListener, localView, localJoinPoint);
        return null;
    }
}
