/*
 * Routes a click through ClickTrackAspect before it reaches NotificationFrg. onClick builds an
 * AspectJ join point, packs this listener, the view and the join point into a
 * NotificationLambdaZeroInvoker, and passes the linked closure to the aspect's onClick advice.
 * When the closure runs, dispatchClick forwards the view to onNotificationLambdaZeroClick, so the
 * fragment handler runs only if the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.NotificationFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationLambdaZeroClickListener
    implements View.OnClickListener{
  private final NotificationFrg notificationFrg;

  @Override
  public void onClick(final View view){
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
    ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
    // This order must match the casts in the invoker's run: listener, view, join point.
    Object[] state = new Object[]{this, view, joinPoint};
    NotificationLambdaZeroInvoker invoker=new NotificationLambdaZeroInvoker(state);
        clickTrackAspect.onClick(invoker.linkClosureAndJoinPoint(69648));
  }

  public NotificationLambdaZeroClickListener(final NotificationFrg notificationFrg){
    this.notificationFrg = notificationFrg;
  }

  static final void dispatchClick(final NotificationLambdaZeroClickListener thiz, final View view,
      final JoinPoint joinPoint){
    thiz.notificationFrg.onNotificationLambdaZeroClick(view);
  }

  private static JoinPoint.StaticPart onClickStaticPart;
  static {
    initJoinPoint();
  }

  private static void initJoinPoint(){
    Factory factory = new Factory("<Unknown>", NotificationLambdaZeroClickListener.class);
    String kind="method-execution";
    short lineNumber=0;
    onClickStaticPart=factory.makeSJP(kind, factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.NotificationFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), lineNumber);
  }
}
