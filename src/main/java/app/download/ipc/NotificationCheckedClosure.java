/*
 * Replays a checked change once the around advice proceeds: run reads listener, button, boxed flag
 * and join point from slots 0 to 3, unboxes slot 2 and calls
 * NotificationSettingCheckListener10.dispatchCheckedChange.
 */
package app.download.ipc;

import android.widget.CompoundButton;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotificationCheckedClosure extends AroundClosure {
   public NotificationCheckedClosure(Object[] args) {
       super(args);
   }

   @Override
   public Object run(Object[] args) {
       NotificationSettingCheckListener10.dispatchCheckedChange((NotificationSettingCheckListener10) this.state[0], (CompoundButton) this.state[1], Conversions.booleanValue(this.state[2]), (JoinPoint) this.state[3]);
       return null;
   }
}
