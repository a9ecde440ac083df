/*
 * Keeps a NotificationSettingCheckListener7, the button, the boxed checked flag and the JoinPoint
 * in slots 0 to 3. run casts the objects back, unboxes the flag through Conversions.booleanValue,
 * calls dispatchCheckedChange and returns null.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationSettingCheckClosure7 extends AroundClosure {
    public NotificationSettingCheckClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NotificationSettingCheckListener7.dispatchCheckedChange(
            (NotificationSettingCheckListener7) state[0],
            (CompoundButton) state[1],
            Conversions.booleanValue(state[2]),
            (JoinPoint) state[3]);
        return null;
    }
}
