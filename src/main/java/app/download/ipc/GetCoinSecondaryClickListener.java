/*
 * Click listener on a LoadingAdDialog view that reports every click to ClickTrackAspect. onClick
 * makes a join point from the static part built at class load, packs listener, view and join point
 * into an array, wraps it in ConfirmClickTask and passes it to the aspect; onSecondaryClick
 * forwards a view to the owner's onCountClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GetCoinSecondaryClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature;
   private final LoadingAdDialog owner;

   static {
      initJoinPoint();
   }

   GetCoinSecondaryClickListener(LoadingAdDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("<Unknown>", GetCoinSecondaryClickListener.class);
      joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.GetCoinDialog$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onSecondaryClick(GetCoinSecondaryClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.onCountClick(view);
   }

   @Override
   public void onClick(View view) {
      // Listener and view are recorded as executing object, target and sole argument of the join
      // point.
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new ConfirmClickTask(state)).linkClosureAndJoinPoint(69648));
   }
}
