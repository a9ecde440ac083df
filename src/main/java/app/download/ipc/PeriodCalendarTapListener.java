/*
 * Click listener for one PeriodCalendarFrg that sends each click through ClickTrackAspect's around
 * advice before the fragment's onTemperatureEditClick runs. onClick builds a join point from the
 * static part prepared once at class load, then wraps listener, view and join point in
 * PeriodCalendarSecondClosure, whose run calls dispatchTap when the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PeriodCalendarTapListener implements View.OnClickListener {
   /**
    * Set in the static block; this null initializer must stay above that block or it would reset
    * the field.
    */
   private static JoinPoint.StaticPart staticPart = null;
   private final PeriodCalendarFrg fragment;

   static {
       initStaticPart();
   }

   public PeriodCalendarTapListener(PeriodCalendarFrg periodCalendarFrg) {
       this.fragment = periodCalendarFrg;
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", PeriodCalendarTapListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg$$Lambda$8", "android.view.View", "arg0", "", "void"), 0);
   }

   /**
    * Static and package-visible so PeriodCalendarSecondClosure.run can reach it; only the view is
    * forwarded.
    */
   static final void dispatchTap(PeriodCalendarTapListener setting, View view, JoinPoint joinPoint) {
       setting.fragment.onTemperatureEditClick(view);
   }

   @Override
   public void onClick(View view) {
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       // Slot order must match the casts in PeriodCalendarSecondClosure.run: listener, view, join
       // point.
       Object[] args = {this, view, joinPoint};
       // The click body runs through the aspect's around advice
       aspect.onClick(new PeriodCalendarSecondClosure(args).linkClosureAndJoinPoint(69648));
   }
}
