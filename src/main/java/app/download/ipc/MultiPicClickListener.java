/*
 * Sends a click on a multi-picture row through ClickTrackAspect on its way to
 * PictureFeedViewHolder.onNextClick. onClick packs this listener, the view and a join point built
 * from the static signature into a ClickClosure3 for the aspect. onClickAdvice is the static step
 * that forwards the view to the holder.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MultiPicClickListener implements View.OnClickListener {
  private final PictureFeedViewHolder holder;

  MultiPicClickListener(PictureFeedViewHolder holder) {
    this.holder = holder;
  }

  static final void onClickAdvice(MultiPicClickListener listener, View arg0, JoinPoint joinPoint) {
    listener.holder.onNextClick(arg0);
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
    aspect.onClick(new ClickClosure3(state).linkClosureAndJoinPoint(69648));
  }

  /**
   * Set once in the static initializer as a method-execution part for onClick(View) returning
   * void, and reused for every click's join point.
   */
  private static JoinPoint.StaticPart joinPointSignature;

  static {
    initJoinPoint();
  }

  private static void initJoinPoint() {
    Factory factory = new Factory("<Unknown>", MultiPicClickListener.class);
    JoinPoint.StaticPart onActionClickJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick",
            "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CommunityMultiPicDetailHolder$$Lambda$0",
            "android.view.View", "arg0", "", "void"), 0);
    joinPointSignature = onActionClickJoinPoint;
  }
}
