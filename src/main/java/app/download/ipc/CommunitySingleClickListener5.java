/*
 * Passes clicks through the click tracking aspect using a CommunitySingleClickInvoke5 closure.
 * When the advice proceeds, invokeClick calls onListClick on the stored fragment with the clicked
 * view. onClick builds a JoinPoint per click from the shared static signature, and packs listener,
 * view and join point in the slot order the closure's run casts them back from.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunitySingleClickListener5 implements View.OnClickListener {

    static {
        initSignature();
    }

    private final CommunitySingleListFrg fragment;

    public CommunitySingleClickListener5(CommunitySingleListFrg fragment) {
        this.fragment = fragment;
    }

    static final void invokeClick(CommunitySingleClickListener5 communitySingleClickListener5, View view, JoinPoint joinPoint) {
        communitySingleClickListener5.fragment.onListClick(view);
    }

    /**
     * Filled once by the static block; the declaration carries no initializer, so it cannot
     * overwrite that value.
     */
    private static JoinPoint.StaticPart signature;

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", CommunitySingleClickListener5.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg$$Lambda$5", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        Object[] args = {this, view, joinPoint};
        aspect.onClick(new CommunitySingleClickInvoke5(args).linkClosureAndJoinPoint(69648));
    }
}
