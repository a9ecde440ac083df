/*
 * Around closure whose run unpacks a WhiteCommentActClick2, the clicked View and the JoinPoint, in
 * that order, and calls WhiteCommentActClick2.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickTargetInvokerB extends AroundClosure {


  public ClickTargetInvokerB(Object[] args){
     super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    WhiteCommentActClick2.dispatchClick((WhiteCommentActClick2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }

}
