/*
 * Around closure for ListClickHandlerA: run casts the three state slots to handler, View and
 * JoinPoint, then calls invokeClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ListClickInvokerA extends AroundClosure {


  public ListClickInvokerA(Object[] args){
     super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ListClickHandlerA.invokeClick((ListClickHandlerA) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }

}
