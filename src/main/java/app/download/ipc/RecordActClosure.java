/*
 * Bridges the around advice back to RecordAct: run casts the activity, view and join point from
 * state slots 0 to 2 and calls the static RecordAct.handleClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordActClosure extends AroundClosure {
   public RecordActClosure(Object[] args) {
       super(args);
   }

   @Override
   public Object run(Object[] args) {
       RecordAct.handleClick((RecordAct) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
       return null;
   }
}
