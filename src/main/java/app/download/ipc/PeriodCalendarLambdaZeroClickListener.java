/*
 * Routes a click through ClickTrackAspect before it reaches PeriodCalendarFrg. onClick builds an
 * AspectJ join point, packs this listener, the view and the join point into a
 * PeriodCalendarLambdaZeroInvoker, and passes the linked closure to the aspect's onClick advice.
 * When the closure runs, dispatchClick forwards the view to onCalendarLambdaZeroClick, so the
 * fragment handler runs only if the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PeriodCalendarLambdaZeroClickListener
    implements View.OnClickListener{
  private final PeriodCalendarFrg periodCalendarFrg;

  @Override
  public void onClick(final View view){
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
    ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
    // This order must match the casts in the invoker's run: listener, view, join point.
    Object[] state = new Object[]{this, view, joinPoint};
    PeriodCalendarLambdaZeroInvoker invoker=new PeriodCalendarLambdaZeroInvoker(state);
        clickTrackAspect.onClick(invoker.linkClosureAndJoinPoint(69648));
  }

  public PeriodCalendarLambdaZeroClickListener(final PeriodCalendarFrg periodCalendarFrg){
    this.periodCalendarFrg = periodCalendarFrg;
  }

  static final void dispatchClick(final PeriodCalendarLambdaZeroClickListener thiz, final View view,
      final JoinPoint joinPoint){
    thiz.periodCalendarFrg.onCalendarLambdaZeroClick(view);
  }

  private static JoinPoint.StaticPart onClickStaticPart;
  static {
    initJoinPoint();
  }

  private static void initJoinPoint(){
    Factory factory = new Factory("<Unknown>", PeriodCalendarLambdaZeroClickListener.class);
    String kind="method-execution";
    short lineNumber=0;
    onClickStaticPart=factory.makeSJP(kind, factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), lineNumber);
  }
}
