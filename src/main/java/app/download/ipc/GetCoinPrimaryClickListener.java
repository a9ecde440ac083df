/*
 * Click listener on a LoadingAdDialog view whose clicks go through ClickTrackAspect before
 * reaching the owner's onConfirmClick. onClick pairs the class-load static part with this listener
 * and the view, stores listener, view and join point in the order GetCoinClickCall reads them, and
 * hands the linked closure to the aspect.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GetCoinPrimaryClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPointSignature;
   private final LoadingAdDialog owner;

   static {
      initJoinPoint();
   }

   GetCoinPrimaryClickListener(LoadingAdDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("<Unknown>", GetCoinPrimaryClickListener.class);
      // Created once in the static block; the signature describes an onClick(View) returning void,
      // reused by every click.
      joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.GetCoinDialog$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onPrimaryClick(GetCoinPrimaryClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.onConfirmClick(view);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new GetCoinClickCall(state)).linkClosureAndJoinPoint(69648));
   }
}
