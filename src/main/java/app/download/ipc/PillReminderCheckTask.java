/*
 * Closure for PillReminderSwitchListener's checked-change handler. run ignores its args and
 * unpacks four state slots as listener, compound button, boxed boolean and join point.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;

import app.support.common.util.PillReminderSwitchListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PillReminderCheckTask extends AroundClosure {
    public PillReminderCheckTask(Object[] state) {super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A state array in any other order would fail these casts with a ClassCastException.
        PillReminderSwitchListener.dispatchChecked((PillReminderSwitchListener) state[0], (CompoundButton) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
