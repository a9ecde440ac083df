/*
 * AspectJ around-closure that, when run, unpacks its state and forwards the listener, view and
 * join point to TopicLabelClickListener.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicLabelClickClosure extends AroundClosure
{
  public TopicLabelClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    TopicLabelClickListener.dispatchClick((TopicLabelClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
