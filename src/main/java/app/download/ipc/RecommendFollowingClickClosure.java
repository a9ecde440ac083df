/*
 * AspectJ around-closure that, when run, casts its three state entries to listener, view and join
 * point and calls RecommendFollowingClickListener1.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendFollowingClickClosure extends AroundClosure
{
  public RecommendFollowingClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    RecommendFollowingClickListener1.dispatchClick((RecommendFollowingClickListener1)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
