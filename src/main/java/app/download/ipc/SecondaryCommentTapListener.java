package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the activity so the static dispatcher can call onCommentTap. Clicks pass through
 * ClickTrackAspect first.
 */
public final class SecondaryCommentTapListener implements View.OnClickListener {
   private static JoinPoint.StaticPart staticPart = null;
   private final SecondaryCommentActivity activity;

   static {
       // This must follow the staticPart declaration, or that field's "= null" initializer would
       // overwrite the signature.
       initStaticPart();
   }

   public SecondaryCommentTapListener(SecondaryCommentActivity secondaryCommentActivity) {
       this.activity = secondaryCommentActivity;
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", SecondaryCommentTapListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
   }

   /**
    * This is static so ReportFirstClickInvoker can call it. joinPoint is not used here.
    */
   static final void dispatchTap(SecondaryCommentTapListener setting, View view, JoinPoint joinPoint) {
       setting.activity.onCommentTap(view);
   }

   @Override
   public void onClick(View view) {
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       // This order must match the casts in ReportFirstClickInvoker.run: listener, view, join
       // point.
       Object[] args = {this, view, joinPoint};
       // The click body runs through the aspect's around advice
       aspect.onClick(new ReportFirstClickInvoker(args).linkClosureAndJoinPoint(69648));
   }
}
