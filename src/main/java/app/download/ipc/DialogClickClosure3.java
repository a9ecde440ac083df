/*
 * Around-closure that ClickTrackAspect runs to finish a BaseTestClickListener click. run ignores
 * its argument array, unpacks the listener, dialog, boxed button index and join point in the order
 * onClick stored them, and calls BaseTestClickListener.dispatchClick.
 */
package app.download.ipc;

import android.content.DialogInterface;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogClickClosure3 extends AroundClosure {
    public DialogClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        BaseTestClickListener.dispatchClick((BaseTestClickListener) this.state[0], (DialogInterface) this.state[1], Conversions.intValue(this.state[2]), (JoinPoint) this.state[3]);
        return null;
    }
}
