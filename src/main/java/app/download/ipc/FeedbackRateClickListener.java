/*
 * Listener FeedbackDialog sets on its tz view; each click is turned into a join point from the
 * class-load static part and sent to ClickTrackAspect inside FeedbackRateClickCall. When that
 * closure runs, onRateClick calls the dialog's submitAndDismiss, which stops the tracker and
 * closes the dialog.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FeedbackRateClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature;
   private final FeedbackDialog owner;

   static {
      initJoinPoint();
   }

   FeedbackRateClickListener(FeedbackDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("<Unknown>", FeedbackRateClickListener.class);
      joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.FeedbackDialog$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onRateClick(FeedbackRateClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.submitAndDismiss(view);
   }

   @Override
   public void onClick(View view) {
      // Listener, view and join point must stay in this order, since FeedbackRateClickCall casts
      // the slots by position.
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new FeedbackRateClickCall(state)).linkClosureAndJoinPoint(69648));
   }
}
