/*
 * Click listener for the comment button in a topic detail row. onClick makes a JoinPoint, packs
 * itself, the view and that point into a CommentClickClosure, and passes the linked join point to
 * ClickAspect.aroundClick. $onClick$advice calls the holder's onCommentBtnClick with the stored
 * flag and item and the view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TopicsDetailItemClickListener implements View.OnClickListener {
    private final TopicDetailHolder holder;
    /**
     * Passed as given as the first argument of onCommentBtnClick.
     */
    private final boolean flag;
    private final Post item;

    TopicsDetailItemClickListener(TopicDetailHolder holder, boolean flag, Post item) {
        this.holder = holder;
        this.flag = flag;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The click aspect runs $onClick$advice through the closure
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The order is listener, view, join point, as the closures here expect.
        Object[] state = {this, view, clickPoint};
        aspect.aroundClick(new CommentClickClosure(state).linkClosureAndJoinPoint(69648));
    }
    private static JoinPoint.StaticPart joinPoint;
static{Factory factory = new Factory("<Unknown>", TopicsDetailItemClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicsDetailHolder$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);}

static final void $onClick$advice(TopicsDetailItemClickListener anchor$aspect, View view, JoinPoint JoinPoint){
anchor$aspect.holder.onCommentBtnClick(anchor$aspect.flag, anchor$aspect.item, view);
    }}
