/*
 * Routes a click through the tracking aspect to CommunitySingleListFrg.onCommentTextClick, passing
 * the Post captured at construction together with the view. onClick builds a JoinPoint per click
 * from the shared static signature and packs listener, view and join point into a
 * CommunitySingleClickInvoke6. The aspect reaches invokeClick by proceeding on the linked join
 * point.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunitySingleClickListener6 implements View.OnClickListener {

    static {
        initSignature();
    }

    private final CommunitySingleListFrg fragment;

    /**
     * Fixed at construction, so a view reused for a different post needs a new listener to report
     * that post.
     */
    private final Post item;

    public CommunitySingleClickListener6(CommunitySingleListFrg fragment, Post item) {
        this.fragment = fragment;
        this.item = item;
    }

    static final void invokeClick(CommunitySingleClickListener6 communitySingleClickListener6, View view, JoinPoint joinPoint) {
        communitySingleClickListener6.fragment.onCommentTextClick(communitySingleClickListener6.item, view);
    }

    private static JoinPoint.StaticPart signature;

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", CommunitySingleClickListener6.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg$$Lambda$6", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        // Only the listener is stored in the state; the fragment and post are read back from it
        // inside invokeClick.
        Object[] args = {this, view, joinPoint};
        aspect.onClick(new CommunitySingleClickInvoke6(args).linkClosureAndJoinPoint(69648));
    }
}
