/*
 * AspectJ around-closure that unpacks its state as listener, view and join point and runs
 * TagClickListener.dispatchClick, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TagClickTask extends AroundClosure {

  public TagClickTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    TagClickListener.dispatchClick((TagClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
