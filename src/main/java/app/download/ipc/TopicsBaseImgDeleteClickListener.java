/*
 * Click listener in a topic item that calls the holder's onLikeClick with the stored item and
 * view, by way of ClickAspect. onClick builds a JoinPoint, wraps itself, the view and that point
 * in TopicsBaseImgDeleteClickInvoker, and passes the linked join point to aroundClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TopicsBaseImgDeleteClickListener implements View.OnClickListener {
    private final TopicItemHolder holder;
    private final Post item;

    TopicsBaseImgDeleteClickListener(TopicItemHolder holder, Post item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The click aspect runs $onClick$advice through the closure
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The invoker casts these by index, so keep the order listener, view, join point.
        Object[] state = {this, view, clickPoint};
        aspect.aroundClick(new TopicsBaseImgDeleteClickInvoker(state).linkClosureAndJoinPoint(69648));
    }
    private static JoinPoint.StaticPart joinPoint;
static{Factory factory = new Factory("<Unknown>", TopicsBaseImgDeleteClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicsBaseImgHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);}

/**
 * Static so the invoker can call it with the listener passed in.
 */
static final void $onClick$advice(TopicsBaseImgDeleteClickListener anchor$aspect, View view, JoinPoint JoinPoint){
anchor$aspect.holder.onLikeClick(anchor$aspect.item, view);
    }}
