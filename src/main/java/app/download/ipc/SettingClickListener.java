/*
 * Click listener for one NotificationSettingAct that sends each click through ClickTrackAspect's
 * around advice before the activity's toggleSecondBox runs. onClick builds a join point from the
 * static part prepared once at class load, then wraps listener, view and join point in
 * SettingClickClosure, whose run calls dispatchClick when the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SettingClickListener implements View.OnClickListener {
   /**
    * Set in the static block; this null initializer must stay above that block or it would reset
    * the field.
    */
   private static JoinPoint.StaticPart staticPart = null;
   private final NotificationSettingAct activity;

   static {
       initStaticPart();
   }

   public SettingClickListener(NotificationSettingAct notificationSettingAct) {
       this.activity = notificationSettingAct;
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", SettingClickListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
   }

   static final void dispatchClick(SettingClickListener setting, View view, JoinPoint joinPoint) {
       setting.activity.toggleSecondBox(view);
   }

   @Override
   public void onClick(View view) {
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       // Slot order must match the casts in SettingClickClosure.run: listener, view, join point.
       Object[] args = {this, view, joinPoint};
       // The click body runs through the aspect's around advice
       aspect.onClick(new SettingClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
