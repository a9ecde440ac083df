/*
 * Holds listener, view and join point in state slots 0, 1 and 2; run casts them back and calls
 * SecondaryThirdClickListener.dispatchClick, returning null for the void body.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentCheckedClosure extends AroundClosure {
   public CommentCheckedClosure(Object[] args) {
       super(args);
   }

   @Override
   public Object run(Object[] args) {
       SecondaryThirdClickListener.dispatchClick((SecondaryThirdClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
       return null;
   }
}
