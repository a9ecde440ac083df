/*
 * Click listener for GuideCycleFrg that captures two image views and sends each click to
 * ClickTrackAspect with a join point built from a static signature. onClick hands the aspect a
 * DelegateClickClosure over the listener, view and join point. dispatchClick forwards both images
 * and the clicked view to the fragment's onPlusClicked.
 */
package app.download.ipc;

import android.view.View;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideCycleClickListener2 implements View.OnClickListener {

    private final GuideCycleFrg fragment;
    private final ImageView leftImageView;
    private final ImageView rightImageView;

    public GuideCycleClickListener2(GuideCycleFrg fragment, ImageView leftImageView, ImageView rightImageView) {
        this.fragment = fragment;
        this.leftImageView = leftImageView;
        this.rightImageView = rightImageView;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", GuideCycleClickListener2.class);
        joinPointSignature =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideCycleFrg$$Lambda$1",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(GuideCycleClickListener2 _this, View view, JoinPoint joinPoint) {
        _this.fragment.onPlusClicked(_this.leftImageView, _this.rightImageView, view);
    }

    /**
     * The null initializer precedes the static block, so initSignature's value is the one that
     * remains; reordering the two would leave it null.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The listener, view and join point are kept in this order as the closure's state.
        Object[] args = {this, view, joinPoint};

        aspect.onClick(new DelegateClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    static {
        initSignature();
    }
}
