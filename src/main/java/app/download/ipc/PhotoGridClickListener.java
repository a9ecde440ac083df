package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * Routes each click through ClickTrackAspect before calling the host adapter's dispatchItemClick.
 */
final class PhotoGridClickListener implements View.OnClickListener {

    private final PhotoGridAdapter host;

    PhotoGridClickListener(PhotoGridAdapter fragment) {
        this.host = fragment;
    }

    /**
     * Runs once from the static initializer; every click reuses the signature it stores.
     */
    private static void initJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", PhotoGridClickListener.class);
        signature = factory.createExecution("method-execution", factory.createSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.adapter.PhotoGridAdapter$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(PhotoGridClickListener photoGridClickListener, View view, JoinPoint joinPoint) {
        photoGridClickListener.host.dispatchItemClick(view);
    }

    /**
     * Handles the click once the aspect proceeds (reached from PhotoGridClickAction): toggles the
     * photo when only one may be picked, then tells the adapter's item click listener.
     */
    static final void handleClick(PhotoGridClickListener itemClickHandler, View view, JoinPoint joinPoint) {
        Photo photo = null;
        Object tag = view.getTag(R.id.rs);
        if (tag instanceof Photo) {
            photo = (Photo) tag;
            if (itemClickHandler.host.maxSelectCount == 1) {
                itemClickHandler.host.toggleSelection(photo);
            }
        }
        int position = -1;
        tag = view.getTag(R.id.rt);
        if (tag instanceof Integer) {
            position = (int) tag;
        }

        if (itemClickHandler.host.itemClickListener != null) {
            itemClickHandler.host.itemClickListener.onItemClick(photo, position);
        }
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        // State order (listener, view, join point) must match the slots PhotoGridClickTask reads.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        PhotoGridClickTask task = new PhotoGridClickTask(new Object[]{this, view, joinPoint});
        aspect.onClick(task.linkClosureAndJoinPoint(69648));
    }

    /**
     * Has no initializer, so the static block's assignment stays in place.
     */
    private static JoinPoint.JoinPointSignature signature;
}
