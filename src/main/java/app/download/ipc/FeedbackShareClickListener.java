/*
 * Listener FeedbackDialog sets on its ty view; clicks pass through ClickTrackAspect wrapped in
 * FeedbackShareClickCall and, once that runs, onShareClick calls the dialog's shareAndDismiss,
 * which opens feedback and closes the dialog. The join point's static part is made once in the
 * static block.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FeedbackShareClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature;
   private final FeedbackDialog owner;

   static {
      initJoinPoint();
   }

   FeedbackShareClickListener(FeedbackDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("<Unknown>", FeedbackShareClickListener.class);
      joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.FeedbackDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onShareClick(FeedbackShareClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.shareAndDismiss(view);
   }

   @Override
   public void onClick(View view) {
      // The listener is both executing object and target; the view is the only argument recorded.
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new FeedbackShareClickCall(state)).linkClosureAndJoinPoint(69648));
   }
}
