/*
 * Click listener for an item in a QuestionHolder. Each click is wrapped in an ItemClickClosure2
 * and handed to ClickTrackAspect, and dispatchClick then calls the holder's onItemClick with the
 * stored item.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ItemClickListener2 implements View.OnClickListener {

  /**
   * Built once in the static initializer, so it exists before any instance can be clicked.
   */
  private static JoinPoint.StaticPart clickJoinPoint;
  private final QuestionHolder owner;
  private final GuideItem item;

  ItemClickListener2(QuestionHolder owner, GuideItem item) {
    this.owner = owner;
    this.item = item;
  }

  // Invoked by the closure once the click aspect lets the call proceed.
  static final void dispatchClick(ItemClickListener2 listener,View view,JoinPoint joinPoint){
    listener.owner.onItemClick(listener.item,view);
  }

   
  @Override
  public void onClick(View view){
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint,this,this,view);
    ClickTrackAspect aspcet = ClickTrackAspect.aspectOf();
    // The array order (listener, view, join point) must match the indexes the closure casts when
    // it runs.
    Object[] arrayOfObject=new Object[]{this,view,joinPoint};
    // The aspect receives a join point linked to the closure, so the holder's handler is reached
    // only through that join point.
    aspcet.onClick(new ItemClickClosure2(arrayOfObject).linkClosureAndJoinPoint(69648));
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("<Unknown>", ItemClickListener2.class);
    clickJoinPoint = factory.makeSJP("method-execution",
      factory.makeMethodSig("1","onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.RecordMainNewHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
  }
  static {
    initJoinPoints();
  }
}
