/*
 * Layout that tells an optional listener about every ACTION_UP it receives, then passes the event
 * on to the superclass as usual.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.MotionEvent;

public class TouchDetectorView extends TouchAwareLayout {

    public OnTouchUpListener touchUpListener;

    public TouchDetectorView(Context context) {
        super(context);
    }

    public void setOnClickDetector(OnTouchUpListener listener) {
        touchUpListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the last finger to lift reports ACTION_UP; lifting any earlier finger reports
        // ACTION_POINTER_UP, which does not match here.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The listener can be null until setOnClickDetector has been called.
            if (touchUpListener != null) {
                touchUpListener.onTouchUp();
            }
        }
        return super.onTouchEvent(event);
    }

    public void clickIfEnabled(boolean enable) {
        if (enable) {
            click();
        }
    }

    public interface OnTouchUpListener {

        void onTouchUp();
    }
}
