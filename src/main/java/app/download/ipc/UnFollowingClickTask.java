/*
 * Closure that ClickTrackingAspect runs to continue an intercepted UnFollowingDialog click. It
 * unpacks the dialog, view and JoinPoint from the state array and calls
 * UnFollowingDialog.handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnFollowingClickTask extends AroundClosure {
   public UnFollowingClickTask(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // Element order must match the array built in UnFollowingDialog.onClick. args is unused and
      // the result is null.
      Object[] state = (Object[]) this.state;
      UnFollowingDialog.handleClick(
         (UnFollowingDialog) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
