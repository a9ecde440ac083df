/*
 * run casts listener, view and join point from state slots 0 to 2 and calls
 * TodayClickListener.dispatchClick, so a proceeding advice reaches TodayFrg.onTodayClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TodayClosure extends AroundClosure {
   public TodayClosure(Object[] args) {
       super(args);
   }

   @Override
   public Object run(Object[] args) {
       TodayClickListener.dispatchClick((TodayClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
       return null;
   }
}
