/*
 * run casts listener, view and join point from state slots 0 to 2 and calls
 * SecondaryCommentClickListener.dispatchClick, so a proceeding advice reaches the activity's
 * onCommentClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondaryClickClosure extends AroundClosure {
   public SecondaryClickClosure(Object[] args) {
       super(args);
   }

   @Override
   public Object run(Object[] args) {
       SecondaryCommentClickListener.dispatchClick((SecondaryCommentClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
       return null;
   }
}
