/*
 * Around closure whose run casts state slots 0, 1 and 2 to WhiteCommentActClick3, View and
 * JoinPoint, then passes them to dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickTargetInvokerA extends AroundClosure {


  public ClickTargetInvokerA(Object[] args){
     super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WhiteCommentActClick3.dispatchClick((WhiteCommentActClick3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }

}
