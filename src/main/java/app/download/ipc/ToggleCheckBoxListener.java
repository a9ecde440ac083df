/*
 * Ties one CheckBox to a click handler: the stored box and the clicked view are both passed to the
 * static toggleFifthBox, so the box acted on need not be the view that was clicked. The join
 * point's static part is built once at class load; onClick packs state for ToggleCheckBoxClosure,
 * whose run calls dispatchClick only when the aspect's advice proceeds.
 */
package app.download.ipc;

import android.view.View;
import android.widget.CheckBox;

import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener bound to one CheckBox. Each click passes through ClickTrackAspect before it
 * reaches NotificationSettingAct.toggleFifthBox.
 */
public final class ToggleCheckBoxListener implements View.OnClickListener {
   /**
    * Set in the static block; this null initializer must stay above that block or it would reset
    * the field.
    */
   private static JoinPoint.StaticPart staticPart = null;
   private final CheckBox checkBox;

   static {
       initStaticPart();
   }

   public ToggleCheckBoxListener(CheckBox checkBox) {
       this.checkBox = checkBox;
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", ToggleCheckBoxListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationSettingAct$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
   }

   /**
    * Static and package-visible so ToggleCheckBoxClosure.run can reach it.
    */
   static final void dispatchClick(ToggleCheckBoxListener setting, View view, JoinPoint joinPoint) {
       NotificationSettingAct.toggleFifthBox(setting.checkBox, view);
   }

   @Override
   public void onClick(View view) {
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       // Slot order must match the casts in ToggleCheckBoxClosure.run: listener, view, join point.
       Object[] args = {this, view, joinPoint};
       // The click body runs through the aspect's around advice
       aspect.onClick(new ToggleCheckBoxClosure(args).linkClosureAndJoinPoint(69648));
   }
}
