/*
 * AspectJ around-closure that, when run, unpacks a listener, view and join point from its state
 * and passes them to ImageClickListener.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure3 extends AroundClosure
{
  public ItemClickClosure3(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    ImageClickListener.dispatchClick((ImageClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
