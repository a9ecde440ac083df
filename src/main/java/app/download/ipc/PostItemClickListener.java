/*
 * Click listener for a post row that passes the tap through ClickTrackAspect's onClick advice
 * before DiscussionPostHolder.onItemClick runs. onClick builds a JoinPoint from the static part
 * created at class load and hands this listener, the view and the join point to the advice inside
 * a PostItemClickProceed. invokeClick is the static step that forwards the post captured at
 * construction to the owner.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class PostItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private final DiscussionPostHolder owner;
    private final Post post;

    PostItemClickListener(DiscussionPostHolder owner, Post post) {
        this.owner = owner;
        this.post = post;
    }

    static final void invokeClick(PostItemClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.onItemClick(listener.post, view);
    }

    static {
        initTrace();
    }

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", PostItemClickListener.class);
        // The declaring type here is a fixed string, not this class, so renaming or moving this
        // listener leaves the signature the aspect sees unchanged.
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionDetailContentHolder$$Lambda$2",
                "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPointStaticPart, this,
                this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[] {this, view, jp };
        aspect.onClick(new PostItemClickProceed(stateArray).linkClosureAndJoinPoint(69648));
    }
}
