/*
 * Handles taps on a question's tips icon. onClick wraps the call in a RecordQuestionClickClosure
 * for ClickTrackAspect, and dispatchClick then passes the stored group to
 * RecordQuestionHolder.onGuideClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RecordQuestionClickListener implements View.OnClickListener {

  /**
   * Set once by the static initializer; every click reuses it to build its join point.
   */
  private static JoinPoint.StaticPart clickJoinPoint;
  private final RecordQuestionHolder owner;
  private final ContentGroup item;

  RecordQuestionClickListener(RecordQuestionHolder owner, ContentGroup item) {
    this.owner = owner;
    this.item = item;
  }

   
  static final void dispatchClick(RecordQuestionClickListener listener,View view,JoinPoint joinPoint){
    listener.owner.onGuideClick(listener.item,view);
  }

   
  @Override
  public void onClick(View view){
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,view);
    ClickTrackAspect aspcet = ClickTrackAspect.aspectOf();
    // The closure's run relies on this index order when casting the entries back.
    Object[] arrayOfObject=new Object[]{this,view,joinPoint};
    aspcet.onClick(new RecordQuestionClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("<Unknown>", RecordQuestionClickListener.class);
    clickJoinPoint = factory.makeSJP("method-execution",
      factory.makeMethodSig("1","onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.RecordQuestionHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
  }
  static {
    initJoinPoints();
  }
}
