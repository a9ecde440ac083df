/*
 * Holds a SettingCheckedListener, the CompoundButton, the checked flag boxed as an Object, and the
 * JoinPoint in slots 0 to 3. run unboxes the flag with Conversions.booleanValue, calls
 * dispatchChecked and returns null.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwitchCheckClosure extends AroundClosure {
    public SwitchCheckClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingCheckedListener.dispatchChecked(
            (SettingCheckedListener) state[0],
            (CompoundButton) state[1],
            Conversions.booleanValue(state[2]),
            (JoinPoint) state[3]);
        return null;
    }
}
