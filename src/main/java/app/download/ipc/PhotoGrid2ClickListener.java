/*
 * Click listener set on every item and label of SelectableImageAdapter. onClick packs itself, the
 * view and a JoinPoint into a PhotoGrid2ClickTask and hands it to ClickTrackAspect. That task
 * calls dispatchClick, which passes the view to the adapter's onItemClick to toggle the tagged
 * photo's selection.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class PhotoGrid2ClickListener implements View.OnClickListener {

    private final SelectableImageAdapter adapter;

    PhotoGrid2ClickListener(SelectableImageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Called from the static block below, so signature is ready before the first click.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", PhotoGrid2ClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.adapter.PhotoGridAdapter2$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(PhotoGrid2ClickListener listener, View view, JoinPoint joinPoint) {
        listener.adapter.onItemClick(view);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        PhotoGrid2ClickTask task = new PhotoGrid2ClickTask(new Object[]{this, v, joinPoint});
        aspect.onClick(task.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart signature;
}
