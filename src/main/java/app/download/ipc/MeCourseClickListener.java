package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of ImageItemHolder; onClick runs through the click aspect, which reaches dispatchClick via
 * HealthRowClosure.
 */
final class MeCourseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final ImageItemHolder holder;
    private final DataItem item;

    static {
        initStaticPart();
    }

    MeCourseClickListener(ImageItemHolder holder, DataItem item) {
        this.holder = holder;
        this.item = item;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MeCourseClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "ImageItemHolder", "android.view.View", "view", "", "void"), 0);
    }

    static final void dispatchClick(MeCourseClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onItemClick(listener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // HealthRowClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new HealthRowClosure(state).linkClosureAndJoinPoint(69648));
    }
}
