/*
 * Routes a click through ClickTrackAspect before it reaches the SettingAct held in settingFrg.
 * onClick builds an AspectJ join point, packs this listener, the view and the join point into a
 * SettingLambdaSixClickInvoker, and passes the linked closure to the aspect's onClick advice.
 * dispatchClick then forwards the view to onSettingLambdaSixClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.SettingAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SettingLambdaSixClickListener
    implements View.OnClickListener{
  private final SettingAct settingFrg;

  @Override
  public void onClick(final View view){
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
    ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
    // The invoker reads these by position: listener, view, join point.
    Object[] state = new Object[]{this, view, joinPoint};
    SettingLambdaSixClickInvoker invoker=new SettingLambdaSixClickInvoker(state);
        clickTrackAspect.onClick(invoker.linkClosureAndJoinPoint(69648));
  }

  public SettingLambdaSixClickListener(final SettingAct settingFrg){
    this.settingFrg = settingFrg;
  }

  static final void dispatchClick(final SettingLambdaSixClickListener thiz, final View view,
      final JoinPoint joinPoint){
    thiz.settingFrg.onSettingLambdaSixClick(view);
  }

  private static JoinPoint.StaticPart onClickStaticPart;
  static {
    initJoinPoint();
  }

  private static void initJoinPoint(){
    Factory factory = new Factory("<Unknown>", SettingLambdaSixClickListener.class);
    String kind="method-execution";
    short lineNumber=0;
    onClickStaticPart=factory.makeSJP(kind, factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.SettingAct$$Lambda$6", "android.view.View", "arg0", "", "void"), lineNumber);
  }
}
