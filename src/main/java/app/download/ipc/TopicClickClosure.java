/*
 * AspectJ around-closure that casts its state back to listener, view and join point and calls
 * TopicClickListener.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicClickClosure extends AroundClosure
{
  public TopicClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    TopicClickListener.dispatchClick((TopicClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
