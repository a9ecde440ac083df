/*
 * Click listener for the comment count view of a WhiteCommunityAnswerHolder, with each click
 * passed through ClickTrackAspect first. onClick creates a join point for itself and the view,
 * stores listener, view and join point in an AnswerHolderClickInvoker1 closure, and gives that
 * closure to the aspect. handleClick then calls the holder's onCommentCountClick with the listener
 * captured at construction, but only when the aspect runs the closure.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AnswerHolderClickListener1 implements View.OnClickListener {
/**
 * Built once during class initialization, so it is already set when any instance handles a click.
 */
private static JoinPoint.StaticPart signature = null;
    private final WhiteCommunityAnswerHolder holder;
    private final ItemEventListener listener;

    static {
        initSignature();
    }

    AnswerHolderClickListener1(WhiteCommunityAnswerHolder holder, ItemEventListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    // Builds the join point signature handed to the click aspect.
    private static void initSignature(){
        Factory factory = new Factory("<Unknown>", AnswerHolderClickListener1.class);
        JoinPoint.StaticPart makeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.WhiteCommunityAnswerHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
        signature = makeSignature;
    }

    static final void handleClick(AnswerHolderClickListener1 answerHolderClickListener1, View arg0, JoinPoint joinPoint) {
        answerHolderClickListener1.holder.onCommentCountClick(answerHolderClickListener1.listener, arg0);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = arg0;
        objArr[2] = joinPoint;
        aspect.onClick(new AnswerHolderClickInvoker1(objArr).linkClosureAndJoinPoint(69648));
    }

}
