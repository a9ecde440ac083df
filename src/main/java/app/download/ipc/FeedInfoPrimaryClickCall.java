/*
 * Around closure whose run casts state slots 0, 1 and 2 to listener, view and join point and
 * passes them to FeedInfoPrimaryClickListener.onPrimaryClick, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedInfoPrimaryClickCall extends AroundClosure {
   public FeedInfoPrimaryClickCall(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      FeedInfoPrimaryClickListener.onPrimaryClick((FeedInfoPrimaryClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
