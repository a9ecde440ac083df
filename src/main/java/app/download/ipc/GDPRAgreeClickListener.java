/*
 * Handles GDPRDialog's agree button: each click becomes a join point passed to ClickTrackAspect
 * inside GDPRAgreeClickCall, and that closure's run reaches onAgreeClick. That method marks the
 * dialog confirmed, tells its listener, then dismisses it.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GDPRAgreeClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint;
   final GDPRDialog dialog;

   static {
      initJoinPoint();
   }

   GDPRAgreeClickListener(GDPRDialog dialog) {
      this.dialog = dialog;
   }

   private static void initJoinPoint() {
      Factory factory = new Factory("GDPRDialog.kt", GDPRAgreeClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.GDPRDialog$initView$1", "android.view.View", "it", "", "void"), 52);
   }

   static final void onAgreeClick(GDPRAgreeClickListener listener, View view, JoinPoint joinPoint) {
      // Confirmed is set before dismiss so dismiss does not also report onDismissWithoutAgree;
      // onAgree is called before dismiss because dismiss clears the listener.
      GDPRDialog.setConfirmed(listener.dialog, true);
      GDPRDialog.Listener dialogListener = GDPRDialog.getListener(listener.dialog);
      if(dialogListener != null) {
         dialogListener.onAgree();
      }

      listener.dialog.dismiss();
   }

   @Override
   public final void onClick(View view) {
      JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new GDPRAgreeClickCall(state)).linkClosureAndJoinPoint(69648));
   }
}
