/*
 * Click listener for a CategoryDetailFrg post that hands each click to ClickTrackAspect instead of
 * handling it directly. The closure's run calls dispatchClick, which gives the captured post, its
 * position and the view to the fragment's onItemAltClick, so the aspect decides whether and when
 * that runs.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CategoryDetailFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CategoryAltClickListener implements View.OnClickListener {

    private final CategoryDetailFrg fragment;
    private final Post item;
    private final int position;

    public CategoryAltClickListener(CategoryDetailFrg fragment, Post item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", CategoryAltClickListener.class);
        joinPointSignature =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CategoryDetailFrg$$Lambda$1",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(CategoryAltClickListener _this, View view, JoinPoint joinPoint) {
        _this.fragment.onItemAltClick(_this.item, _this.position, view);
    }

    /**
     * This null initializer runs before the static block below, which then fills the field; moving
     * that block above this declaration would leave the signature null.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The array order must match the indices the closure reads: listener first, then view,
        // then join point.
        Object[] args = {this, view, joinPoint};

        aspect.onClick(new CategoryAltClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    static {
        initSignature();
    }
}
