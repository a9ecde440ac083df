package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of a photo's select badge in PhotoGridAdapter; onClick runs through the click
 * aspect, which reaches dispatchClick via PhotoCheckClickClosure.
 */
final class PhotoCheckClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final PhotoGridAdapter adapter;

    static {
        initStaticPart();
    }

    PhotoCheckClickListener(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", PhotoCheckClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "PhotoGridAdapter", "android.view.View", "view", "", "void"), 0);
    }

    /** The badge carries its photo (R.id.rs); a click selects or unselects it. */
    static final void dispatchClick(PhotoCheckClickListener listener, View view, JoinPoint joinPoint) {
        Object tag = view.getTag(R.id.rs);
        if (tag instanceof Photo) {
            listener.adapter.toggleSelection((Photo) tag);
        }
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // PhotoCheckClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new PhotoCheckClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
