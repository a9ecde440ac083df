package app.download.ipc;

import android.view.View;
import android.widget.CheckBox;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener bound to one CheckBox. Each click passes through ClickTrackAspect before it
 * reaches NotificationSettingAct.toggleFourthBox.
 */
public final class ReminderCheckBoxListener implements View.OnClickListener {
   private static JoinPoint.StaticPart staticPart = null;
   private final CheckBox checkBox;

   static {
       // This must follow the staticPart declaration, because static initializers run in textual
       // order.
       initStaticPart();
   }

   public ReminderCheckBoxListener(CheckBox checkBox) {
       this.checkBox = checkBox;
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", ReminderCheckBoxListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
   }

   /**
    * This is static so ReminderClickClosure can call it. joinPoint is not used here.
    */
   static final void dispatchClick(ReminderCheckBoxListener setting, View view, JoinPoint joinPoint) {
       NotificationSettingAct.toggleFourthBox(setting.checkBox, view);
   }

   @Override
   public void onClick(View view) {
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       // This order must match the casts in ReminderClickClosure.run: listener, view, join
       // point.
       Object[] args = {this, view, joinPoint};
       // The click body runs through the aspect's around advice
       aspect.onClick(new ReminderClickClosure(args).linkClosureAndJoinPoint(69648));
   }
}
