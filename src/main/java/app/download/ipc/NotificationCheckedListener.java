/*
 * Shared checked-change listener that wraps each callback in a join point and hands it to
 * ClickTrackAspect's around advice, so NotificationSettingAct.onNotifyChanged runs only when that
 * advice calls proceed. The static part is built once at class load and reused for every event;
 * onCheckedChanged packs this, the button, the boxed flag and the join point into a
 * NotificationCheckedTask.
 */
package app.download.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {
   /**
    * Set by initStaticPart in the static block below; this null initializer must stay above that
    * block, or it would run afterwards and reset the field.
    */
   private static JoinPoint.StaticPart staticPart = null;
   public static final CompoundButton.OnCheckedChangeListener instance;

   static {
       initStaticPart();
       // Built after the static part so the single shared listener never sees a null staticPart.
       instance = new NotificationCheckedListener();
   }

   private NotificationCheckedListener() {
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", NotificationCheckedListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$9", "android.widget.CompoundButton:boolean", "arg0:arg1", "", "void"), 0);
   }

   /**
    * The button's context must be a NotificationSettingAct, or the cast throws ClassCastException.
    */
   static final void dispatchChecked(NotificationCheckedListener setting, CompoundButton compoundButton, boolean isChecked, JoinPoint joinPoint) {
       ((NotificationSettingAct) compoundButton.getContext()).onNotifyChanged(compoundButton, isChecked);
   }

   @Override
   public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
       // this is passed as both executing object and target; the button and boxed flag become the
       // join point's arguments.
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, compoundButton, Conversions.booleanObject(isChecked));
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       Object[] args = {this, compoundButton, Conversions.booleanObject(isChecked), joinPoint};
       // The change body runs through the aspect's around advice
       aspect.onCheckedChanged(new NotificationCheckedTask(args).linkClosureAndJoinPoint(69648));
   }
}
