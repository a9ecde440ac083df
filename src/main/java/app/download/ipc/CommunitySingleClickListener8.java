/*
 * Routes a click through the tracking aspect to CommunitySingleListFrg.onPostClick, passing the
 * Post captured at construction and the clicked view. The shared static signature is combined with
 * a fresh JoinPoint on every click. Listener, view and join point go into a
 * CommunitySingleClickInvoke8, whose run calls invokeClick when the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunitySingleClickListener8 implements View.OnClickListener {

    static {
        initSignature();
    }

    private final CommunitySingleListFrg fragment;

    /**
     * Bound once per listener; clicks always report this post, whichever post the view later
     * shows.
     */
    private final Post item;

    public CommunitySingleClickListener8(CommunitySingleListFrg fragment, Post item) {
        this.fragment = fragment;
        this.item = item;
    }

    static final void invokeClick(CommunitySingleClickListener8 communitySingleClickListener8, View view, JoinPoint joinPoint) {
        communitySingleClickListener8.fragment.onPostClick(communitySingleClickListener8.item, view);
    }

    private static JoinPoint.StaticPart signature;

    /**
     * The declaring type recorded is the CommunitySingleListFrg-based name given, not this class,
     * so the aspect sees that name.
     */
    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", CommunitySingleClickListener8.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg$$Lambda$8", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        Object[] args = {this, view, joinPoint};
        aspect.onClick(new CommunitySingleClickInvoke8(args).linkClosureAndJoinPoint(69648));
    }
}
