package app.download.ipc;

import android.view.View;

final class RecordQuestionClickListener implements View.OnClickListener {

  private static JoinPoint.JoinPointSignature clickJoinPoint;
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
    JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint,this,this,view);
    ClickTrackAspect aspcet = ClickTrackAspect.aspectOf();
    Object[] arrayOfObject=new Object[]{this,view,joinPoint};
    aspcet.onClick(new RecordQuestionClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
  }

  private static void initJoinPoints() {
    JoinPointFactory factory = new JoinPointFactory("<Unknown>", RecordQuestionClickListener.class);
    clickJoinPoint = factory.createSignature("method-execution",
      factory.createMethodSignature("1","onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.RecordQuestionHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
  }
  static {
    initJoinPoints();
  }
}
