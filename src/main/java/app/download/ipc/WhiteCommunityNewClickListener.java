/*
 * Click listener for WhiteCommunityNewFrg that routes clicks through ClickTrackAspect. The closure
 * built in onClick calls dispatchClick, which invokes the fragment's onRefreshClick with the
 * clicked view and ignores the join point.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.WhiteCommunityNewFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WhiteCommunityNewClickListener implements View.OnClickListener {

    private final WhiteCommunityNewFrg fragment;

    public WhiteCommunityNewClickListener(WhiteCommunityNewFrg fragment) {
        this.fragment = fragment;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", WhiteCommunityNewClickListener.class);
        joinPointSignature =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.WhiteCommunityNewFrg$$Lambda$0",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(WhiteCommunityNewClickListener _this, View view, JoinPoint joinPoint) {
        _this.fragment.onRefreshClick(view);
    }

    /**
     * This declaration's null runs before the static block, so the block must stay below it for
     * the signature to be kept.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // This order matches the slots the closure casts: listener, view, join point.
        Object[] args = {this, view, joinPoint};

        aspect.onClick(new WhiteCommunityNewClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    static {
        initSignature();
    }
}
