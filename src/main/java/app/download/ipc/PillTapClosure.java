/*
 * run casts listener, view and join point from state slots 0 to 2 and calls
 * PillCalendarTapListener.dispatchTap, so a proceeding advice reaches onStartClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PillTapClosure extends AroundClosure {
   public PillTapClosure(Object[] args) {
       super(args);
   }

   @Override
   public Object run(Object[] args) {
       PillCalendarTapListener.dispatchTap((PillCalendarTapListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
       return null;
   }
}
