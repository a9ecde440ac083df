/*
 * Around-closure that the tracking aspect runs to finish a dialog click. run ignores its argument
 * array, unpacks the dispatcher, dialog, boxed button index and join point saved at construction,
 * and calls DialogPositiveDispatcher.dispatchClick.
 */
package app.download.ipc;

import android.content.DialogInterface;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialogPositiveAction extends AroundClosure {
    public DialogPositiveAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DialogPositiveDispatcher.dispatchClick((DialogPositiveDispatcher) this.state[0], (DialogInterface) this.state[1], Conversions.intValue(this.state[2]), (JoinPoint) this.state[3]);
        return null;
    }
}
