/*
 * Around-closure that the tracking aspect runs to finish a checked-change callback. run ignores
 * its argument array, unpacks the listener, button, boxed checked flag and join point saved at
 * construction, and calls ExpTestToggleListener.dispatchChecked.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckedChangeAction extends AroundClosure {
    public CheckedChangeAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ExpTestToggleListener.dispatchChecked((ExpTestToggleListener) this.state[0], (CompoundButton) this.state[1], Conversions.booleanValue(this.state[2]), (JoinPoint) this.state[3]);
        return null;
    }
}
