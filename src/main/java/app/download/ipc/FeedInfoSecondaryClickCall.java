/*
 * Around closure that, when run, casts its three state slots back to listener, view and join point
 * and forwards them to FeedInfoSecondaryClickListener.onSecondaryClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedInfoSecondaryClickCall extends AroundClosure {
   public FeedInfoSecondaryClickCall(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      FeedInfoSecondaryClickListener.onSecondaryClick((FeedInfoSecondaryClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
