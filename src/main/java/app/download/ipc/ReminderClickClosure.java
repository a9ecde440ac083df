/*
 * Keeps a ReminderCheckBoxListener, the clicked View and the JoinPoint in slots 0, 1 and 2. run
 * casts them back in that order, calls ReminderCheckBoxListener.dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReminderClickClosure extends AroundClosure {
    public ReminderClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReminderCheckBoxListener.dispatchClick(
            (ReminderCheckBoxListener) state[0],
            (View) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
