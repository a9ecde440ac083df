/*
 * Keeps two static join-point descriptors: initJoinPoint fills signature and initSignature fills
 * methodSignature, each from its own static block in textual order. onClick builds its join point
 * from methodSignature. handleClick and dispatchClick are static and take the listener as an
 * explicit first argument. host and adapter are both assigned the single constructor argument, so
 * both methods reach the same PhotoGridAdapter.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes each click on a photo through ClickTrackAspect, which then runs handleClick
 * (PhotoGridClickAction); PhotoGridClickTask reaches dispatchClick, the host adapter's dispatchItemClick.
 */
final class PhotoGridClickListener implements View.OnClickListener {

    private final PhotoGridAdapter host;

    final PhotoGridAdapter adapter;

    PhotoGridClickListener(PhotoGridAdapter fragment) {
        this.host = fragment;
        this.adapter = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", PhotoGridClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.adapter.PhotoGridAdapter$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(PhotoGridClickListener photoGridClickListener, View view, JoinPoint joinPoint) {
        photoGridClickListener.host.dispatchItemClick(view);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        // The click is routed through the click-tracking aspect, which then runs handleClick
        ClickTrackAspect.aspectOf().onClick(new PhotoGridClickAction(new Object[]{this, view, Factory.makeJP(methodSignature, this, this, view)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Handles the click once the aspect proceeds.
     */
    static final void handleClick(PhotoGridClickListener itemClickHandler, View view, JoinPoint joinPoint) {
        // Missing or wrongly typed tags leave photo null and position -1, and the item listener is
        // still called with them. Example: tags Photo p and Integer 4 with maxSelectCount 1 toggle
        // p and then call onItemClick(p, 4); with no tags the listener gets onItemClick(null, -1).
        Photo photo = null;
        Object tag = view.getTag(R.id.rs);
        if (tag instanceof Photo) {
            photo = (Photo) tag;
            // Selection changes here only when maxSelectCount is exactly 1; for any other value
            // the click only reaches the item listener.
            if (itemClickHandler.adapter.maxSelectCount == 1) {
                itemClickHandler.adapter.toggleSelection(photo);
            }
        }
        int position = -1;
        tag = view.getTag(R.id.rt);
        if (tag instanceof Integer) {
            position = (int) tag;
        }

        if (itemClickHandler.adapter.itemClickListener != null) {
            itemClickHandler.adapter.itemClickListener.onItemClick(photo, position);
        }
    }
    private static JoinPoint.StaticPart methodSignature;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("PhotoGridAdapter.java", PhotoGridClickListener.class);
        // Unlike the other descriptor, this one records a source file name and the value 214. The
        // join points built in onClick carry it.
        methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.adapter.PhotoGridAdapter$3", "android.view.View", "v", "", "void"), 214);
    }

    private static JoinPoint.StaticPart signature;
}
