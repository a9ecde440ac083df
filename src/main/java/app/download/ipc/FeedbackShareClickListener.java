package app.download.ipc;

import android.view.View;

final class FeedbackShareClickListener implements View.OnClickListener {
   private static JoinPoint.JoinPointSignature joinPointSignature;
   private final FeedbackDialog owner;

   static {
      initJoinPoint();
   }

   FeedbackShareClickListener(FeedbackDialog owner) {
      this.owner = owner;
   }

   private static void initJoinPoint() {
      JoinPointFactory factory = new JoinPointFactory("<Unknown>", FeedbackShareClickListener.class);
      joinPointSignature = factory.createSignature("method-execution", factory.methodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.FeedbackDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void onShareClick(FeedbackShareClickListener listener, View view, JoinPoint joinPoint) {
      listener.owner.shareAndDismiss(view);
   }

   @Override
   public void onClick(View view) {
      JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, view);
      ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
      Object[] state = new Object[]{this, view, joinPoint};
      aspect.onClick((new FeedbackShareClickCall(state)).linkClosureAndJoinPoint(69648));
   }
}
