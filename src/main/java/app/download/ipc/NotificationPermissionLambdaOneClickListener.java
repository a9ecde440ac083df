/*
 * Routes a click through ClickTrackAspect before it reaches NotificationPermissionFrgDialog.
 * onClick builds an AspectJ join point and wraps this listener, the view and the join point in a
 * NotificationPermissionLambdaOneInvoker. It then passes the linked closure to the aspect's
 * onClick advice. Running that closure calls dispatchClick, which forwards the view to
 * onPermissionLambdaOneClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.NotificationPermissionFrgDialog;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationPermissionLambdaOneClickListener
    implements View.OnClickListener{
  private final NotificationPermissionFrgDialog notificationPermissionFrgDialog;

  @Override
  public void onClick(final View view){
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
    ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
    // The invoker casts these by position, so the order listener, view, join point must stay
    // fixed.
    Object[] state = new Object[]{this, view, joinPoint};
    NotificationPermissionLambdaOneInvoker invoker;
        invoker=new NotificationPermissionLambdaOneInvoker(state);
        int hashCode=69648;
        clickTrackAspect.onClick(invoker.linkClosureAndJoinPoint(hashCode));
  }

  public NotificationPermissionLambdaOneClickListener(
      final NotificationPermissionFrgDialog notificationPermissionFrgDialog){
    this.notificationPermissionFrgDialog = notificationPermissionFrgDialog;
  }

  static final void dispatchClick(final NotificationPermissionLambdaOneClickListener thiz,
      final View view, final JoinPoint joinPoint){
    thiz.notificationPermissionFrgDialog.onPermissionLambdaOneClick(view);
  }

  private static JoinPoint.StaticPart onClickStaticPart;
  static {
    initJoinPoint();
  }

  /**
   * Runs once from the static initializer, so onClickStaticPart is set before any onClick builds a
   * join point. The signature describes onClick(View) returning void, at line number 0.
   */
  private static void initJoinPoint(){
    Factory factory = new Factory("<Unknown>", NotificationPermissionLambdaOneClickListener.class);
    String kind="method-execution";
    short lineNumber=0;
    onClickStaticPart=factory.makeSJP(kind, factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.NotificationPermissionFrgDialog$$Lambda$1", "android.view.View", "arg0", "", "void"), lineNumber);
  }
}
