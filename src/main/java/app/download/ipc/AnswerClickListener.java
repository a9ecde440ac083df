/*
 * Sends a tap through the click-tracking aspect before CommentFeedViewHolder.onCountClick receives
 * the stored ItemEventListener and the tapped view. onClick builds a join point from the static
 * part and packs this, the view and the join point into an AnswerClickClosure. It then passes the
 * linked closure to ClickTrackAspect's onClick advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AnswerClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final CommentFeedViewHolder owner;
    private final ItemEventListener data;

    AnswerClickListener(CommentFeedViewHolder owner, ItemEventListener data) {
        this.owner = owner;
        this.data = data;
    }

    static final void invokeClick(AnswerClickListener answerClickListener, View view, JoinPoint joinPoint) {
        answerClickListener.owner.onCountClick(answerClickListener.data, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        aspectOf.onClick(new AnswerClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", AnswerClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CommunityMultiPicAnswerHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        // Runs once when the class loads, so clickStaticPart is set before any onClick builds a
        // join point from it.
        initStaticPart();
    }
}
