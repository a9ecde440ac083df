/*
 * AspectJ around-closure that unpacks a RecordQuestionClickListener, a view and a join point from
 * its state and forwards them to that listener's dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecordQuestionClickClosure extends AroundClosure
{
  public RecordQuestionClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RecordQuestionClickListener.dispatchClick((RecordQuestionClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
