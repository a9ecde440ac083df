/*
 * Around closure for ListClickHandlerD: run unpacks handler, View and JoinPoint by position and
 * calls invokeClick, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListClickInvokerD extends AroundClosure {


  public ListClickInvokerD(Object[] args){
     super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ListClickHandlerD.invokeClick((ListClickHandlerD) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }

}
