/*
 * Routes a click on a feed row's content view through ClickTrackAspect on its way to
 * AntiOutItemHolder.onItemClick. onClick wraps this listener, the view and a join point in a
 * PostClickAdvice, whose run calls onClickAdvice. onClickAdvice forwards the view and the report
 * event given at construction to the holder, so the event is the one built during the bind that
 * created this listener.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class PostClickListener implements View.OnClickListener {

  private final AntiOutItemHolder holder;
  private final StatsReporter2.ReportEvent item;

  PostClickListener(AntiOutItemHolder holder, StatsReporter2.ReportEvent item) {
    this.holder = holder;
    this.item = item;
  }

  static final  void onClickAdvice(PostClickListener listener, View arg0, JoinPoint joinPoint) {
    listener.holder.onItemClick(listener.item, arg0);
  }

  /**
   * Called when a view has been clicked.
   *
   * @param arg0 The view that was clicked.
   */
  @Override
  public void onClick(View arg0) {
    org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this,
        this, arg0);
    ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
    Object[] state = new Object[3];
    state[0] = this;
    state[1] = arg0;
    state[2] = joinPoint;
    aspect.onClick(new PostClickAdvice(state).linkClosureAndJoinPoint(69648));
  }

  /**
   * Set once in the static initializer, describing a method-execution of onClick(View) returning
   * void, and reused for every click's join point.
   */
  private static JoinPoint.StaticPart joinPointSignature;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("<Unknown>", PostClickListener.class);
    JoinPoint.StaticPart onActionClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CommunityAntiOutItemHolder$$Lambda$1",
            "android.view.View", "arg0", "", "void"), 0);
    joinPointSignature = onActionClickJoinPoint;
  }
}
