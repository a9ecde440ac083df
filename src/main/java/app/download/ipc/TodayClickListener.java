/*
 * Stateless click listener shared through the instance field; each click goes through
 * ClickTrackAspect's around advice and, when the advice proceeds, TodayClosure calls
 * dispatchClick, which forwards the view to the static TodayFrg.onTodayClick. The static part is
 * built once at class load, before the instance is created.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.TodayFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class TodayClickListener implements View.OnClickListener {
   /**
    * Set in the static block; this null initializer must stay above that block or it would reset
    * the field.
    */
   private static JoinPoint.StaticPart staticPart = null;
   public static final View.OnClickListener instance;

   static {
       initStaticPart();
       instance = new TodayClickListener();
   }

   private TodayClickListener() {
   }

   private static void initStaticPart() {
       Factory factory = new Factory("<Unknown>", TodayClickListener.class);
       staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.TodayFrg$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
   }

   /**
    * Needs no listener state, since the target is static.
    */
   static final void dispatchClick(TodayClickListener setting, View view, JoinPoint joinPoint) {
       TodayFrg.onTodayClick(view);
   }

   @Override
   public void onClick(View view) {
       JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
       ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
       // Slot order must match the casts in TodayClosure.run: listener, view, join point.
       Object[] args = {this, view, joinPoint};
       // The click body runs through the aspect's around advice
       aspect.onClick(new TodayClosure(args).linkClosureAndJoinPoint(69648));
   }
}
