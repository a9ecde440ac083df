/*
 * Click listener for a feed tag that routes each click through ClickTrackAspect on its way to
 * FeedTagHolder.onTagClick with the tag bound at construction.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TagClickListener implements View.OnClickListener {
    private final FeedTagAdapter.FeedTagHolder target;
    private final Tag argument;
    private static JoinPoint.StaticPart clickSite = null;

    static {
        // Builds the static join point once, when the class loads, before any click is handled.
        initAspectState();
    }

    TagClickListener(FeedTagAdapter.FeedTagHolder target, Tag argument) {
        this.target = target;
        this.argument = argument;
    }

    private static void initAspectState() {
        Factory factory = new Factory("<Unknown>", TagClickListener.class);
        clickSite = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.adapter.CommunityTagAdapter$VH$$Lambda$0",
                        "android.view.View", "arg0", "", "void"), 0);
    }
    /**
     * Runs the tag click on the target holder; TagClickTask.run calls this once the aspect invokes
     * the closure.
     */
    static final void dispatchClick(TagClickListener self, View view, JoinPoint jp){
        final TagClickListener linked = self;
        linked.target.onTagClick(linked.argument, view);
    }
    @Override public void onClick(View view){
        final TagClickListener linked = this;
        JoinPoint jp;
        // Builds a join point for each click, wraps this listener, the view and the join point in
        // a TagClickTask, and hands the linked closure to the aspect.
        jp = Factory.makeJP(clickSite, this, linked, view);
        ClickTrackAspect clickTrack;
        clickTrack = ClickTrackAspect.aspectOf();
        clickTrack.onClick(new TagClickTask(new Object[]{ linked, view, jp }).linkClosureAndJoinPoint(69648));
    }
}
