/*
 * Click listener on a LoadingAdDialog view that reports each click to ClickTrackAspect. onClick
 * builds a join point from the static part created once at class load, packs listener, view and
 * join point into an array, wraps it in DismissClickTask and passes it to the aspect; onCloseClick
 * forwards a view to the owner's onCloseClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GetCoinCloseClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature;
   private final LoadingAdDialog owner;

   static {
      initJoinPoint();
   }

   GetCoinCloseClickListener(LoadingAdDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("<Unknown>", GetCoinCloseClickListener.class);
      joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.GetCoinDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onCloseClick(GetCoinCloseClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.onCloseClick(view);
   }

   @Override
   public void onClick(View view) {
      // The listener stands as both executing object and target of the join point; the clicked
      // view is its single argument.
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new DismissClickTask(state)).linkClosureAndJoinPoint(69648));
   }
}
