/*
 * Click listener that hands each click to the AspectJ ClickTrackAspect as a CommentQuitTask
 * closure. The closure holds this listener, the view and a fresh join point. onClickJoinPoint is
 * where the click takes effect: it forwards the view to the presenter's onButtonClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentQuitListener implements View.OnClickListener {


  /**
   * Created once when the class loads and reused for every click, so makeJP only has to add the
   * per-click target and argument.
   */
  private static JoinPoint.StaticPart joinPointCache = null;
  private final CommentQuitPresenter dialog;

  static {
    initJoinPoint();
  }

  CommentQuitListener(CommentQuitPresenter dialog) {
    this.dialog = dialog;
  }

  private static void initJoinPoint() {
    String fileName = "<Unknown>";
    Factory factory = new Factory(fileName, CommentQuitListener.class);
    JoinPoint.StaticPart staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.CommentQuitDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    joinPointCache = staticPart;
  }

  final static void onClickJoinPoint(CommentQuitListener listener, View v, JoinPoint jpContext) {
    listener.dialog.onButtonClick(v);
  }

  @Override
  public void onClick(View v) {
    JoinPoint localJoinPoint = Factory.makeJP(joinPointCache, this, this, v);
    ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
    Object[] args = {this, v, localJoinPoint};
    aspectOf.onClick((new CommentQuitTask(args)).linkClosureAndJoinPoint(69648));
  }
}
