/*
 * Click listener that reports each click to ClickTrackAspect as a method-execution join point,
 * ending in the owning PostInfoDialog's onCancelClick. Each onClick pairs the shared static part
 * with this listener and the view, packs listener, view and join point in that order for
 * FeedInfoPrimaryClickCall, whose run calls onPrimaryClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FeedInfoPrimaryClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature;
   private final PostInfoDialog owner;

   static {
      initJoinPoint();
   }

   FeedInfoPrimaryClickListener(PostInfoDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("<Unknown>", FeedInfoPrimaryClickListener.class);
      // Built once in the static block so every click reuses it; the signature describes a
      // one-argument onClick(View) returning void.
      joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.FeedInfoDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onPrimaryClick(FeedInfoPrimaryClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.onCancelClick(view);
   }

   @Override
   public void onClick(View view) {
      // The listener is passed both as the executing object and as the target, and the clicked
      // view is the single argument.
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      // The click body runs inside the aspect through the closure
      aspect.onClick((new FeedInfoPrimaryClickCall(state)).linkClosureAndJoinPoint(69648));
   }
}
