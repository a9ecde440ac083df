/*
 * Closure that ClickTrackingAspect runs to continue an intercepted SetTimeClickListener click. It
 * unpacks the listener, view and JoinPoint stored by onClick and passes them to handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetTimeClickTask extends AroundClosure {
   public SetTimeClickTask(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // Element order must match the array built in SetTimeClickListener.onClick. args is ignored
      // and the result is null.
      Object[] state = (Object[]) this.state;
      SetTimeClickListener.handleClick(
         (SetTimeClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
