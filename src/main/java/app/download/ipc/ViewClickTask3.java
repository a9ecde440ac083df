/*
 * AspectJ around-closure whose run unpacks its state as listener, view and join point and passes
 * them to GuideRecordClickListener2.invokeOnClick, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickTask3 extends AroundClosure {

  public ViewClickTask3(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    GuideRecordClickListener2.invokeOnClick((GuideRecordClickListener2) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
    return null;
  }
}
