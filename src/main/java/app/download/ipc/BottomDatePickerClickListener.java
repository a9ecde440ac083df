/*
 * Confirm-button click listener for DateRangePickerDialog that sends each click through the
 * AspectJ ClickTrackAspect. onClick builds a join point from the cached static part, packs this
 * listener, the view and the join point into a BottomDatePickerClickTask closure, and hands that
 * closure to the aspect. onClickJoinPoint carries the click's effect: it dismisses the owning
 * dialog and passes the selected date to the callback.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class BottomDatePickerClickListener implements View.OnClickListener {


  /**
   * Filled once by the static initializer and shared by all instances. It describes each click as
   * an execution of onClick(View).
   */
  private static JoinPoint.StaticPart joinPointCache = null;
  private final DateRangePickerDialog.OnDateSelectedListener callback;
  private final DateRangePickerDialog owner;

  static {
    initJoinPoint();
  }

  BottomDatePickerClickListener(DateRangePickerDialog owner, DateRangePickerDialog.OnDateSelectedListener callback) {
    this.owner = owner;
    this.callback = callback;
  }

  private static void initJoinPoint() {
    String fileName = "<Unknown>";
    Factory factory = new Factory(fileName, BottomDatePickerClickListener.class);
    JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.BottomDatePicker$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    joinPointCache = staticPart;
  }

  final static void onClickJoinPoint(BottomDatePickerClickListener listener, View v, JoinPoint jpContext) {
    listener.owner.dismissAndConfirm(listener.callback, v);
  }

  @Override
  public void onClick(View v) {
    JoinPoint localJoinPoint = Factory.makeJP(joinPointCache, this, this, v);
    ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
    Object[] args = {this, v, localJoinPoint};
    aspectOf.onClick((new BottomDatePickerClickTask(args)).linkClosureAndJoinPoint(69648));
  }
}
