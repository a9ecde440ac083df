/*
 * Click listener that passes each click through ClickTrackAspect before it reaches
 * SelectLibPictureFragment.onPictureClicked. A JoinPoint.StaticPart describing an onClick method
 * execution is built once, when the class loads. onClick builds a JoinPoint for the current click,
 * packs the listener, view and join point into a LibPictureClickClosure, and hands that closure to
 * the aspect's onClick. The fragment is reached through dispatchClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class LibPictureClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    private final SelectLibPictureFragment fragment;

    public LibPictureClickListener(SelectLibPictureFragment fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        // The signature strings name the fragment's lambda class, so the join point describes that
        // lambda's onClick and not this class's.
        Factory joinPointFactory = new Factory("<Unknown>", LibPictureClickListener.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The join point argument is unused; only the view is forwarded to the fragment.
     */
    static final void dispatchClick(LibPictureClickListener listener, final View view, JoinPoint joinPoint) {
        listener.fragment.onPictureClicked(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // Array order (listener, view, join point) must match the indexes the closure reads.
        Object[] objArr = new Object[]{this, view, makeJoinPoint};
        aspectOf.onClick(new LibPictureClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    static {
        initStaticPart();
    }
}
