/*
 * Click listener whose clicks reach the owning PostInfoDialog's onCopyClick only by way of
 * ClickTrackAspect. onClick builds a join point from the static part prepared at class load,
 * stores listener, view and join point in the order FeedInfoSecondaryClickCall reads them, and
 * hands the linked closure to the aspect.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FeedInfoSecondaryClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature;
   private final PostInfoDialog owner;

   static {
      initJoinPoint();
   }

   FeedInfoSecondaryClickListener(PostInfoDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("<Unknown>", FeedInfoSecondaryClickListener.class);
      // One static part per class, created before any onClick can run, describing an onClick(View)
      // that returns void.
      joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.FeedInfoDialog$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onSecondaryClick(FeedInfoSecondaryClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.onCopyClick(view);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new FeedInfoSecondaryClickCall(state)).linkClosureAndJoinPoint(69648));
   }
}
