/*
 * Checked-change listener for one NotificationSettingAct that sends each change through
 * ClickTrackAspect's around advice before the activity's onLightChanged runs. onCheckedChanged
 * builds a join point from the static part prepared once at class load, with this as both
 * executing object and target and the button plus boxed flag as arguments, then wraps the state in
 * SwitchCheckClosure.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Set in the static block; this null initializer must stay above that block or it would reset
    * the field.
    */
   private static JoinPoint.StaticPart staticPart = null;
   private final NotificationSettingAct activity;

   static {
       initStaticPart();
   }

   public SettingCheckedListener(NotificationSettingAct notificationSettingAct) {
       this.activity = notificationSettingAct;
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", SettingCheckedListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$8", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
   }

   /**
    * Static and package-visible so the closure's run can reach it; the flag arrives unboxed and is
    * passed on with the button.
    */
   static final void dispatchChecked(SettingCheckedListener setting, CompoundButton compoundButton, boolean isChecked, JoinPoint joinPoint) {
       setting.activity.onLightChanged(compoundButton, isChecked);
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, compoundButton, Conversions.booleanObject(isChecked));
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       // isChecked is boxed to fit the Object[] state. SwitchCheckClosure must unbox slot 2,
       // and the join point sits in slot 3.
       Object[] args = {this, compoundButton, Conversions.booleanObject(isChecked), joinPoint};
       // The change body runs through the aspect's around advice
       aspect.onCheckedChanged(new SwitchCheckClosure(args).linkClosureAndJoinPoint(69648));
   }
}
