/*
 * Gives callers this view's measured height, queueing any request made before the view has a
 * non-zero height. addOnMeasuredCallback answers at once when the height is already known.
 * Otherwise the callback waits in pendingCallbacks until the next onMeasure, which delivers the
 * height and empties the queue.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GetMeasureMaterialView extends BBaseMaterialViewCompat {
    private List<MeasureCallback> pendingCallbacks = new ArrayList<>();

    public GetMeasureMaterialView(Context context) {
        super(context);
    }

    public GetMeasureMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each pending callback fires once and is then removed, so later measure passes don't
        // repeat it. This happens even if the new height is still 0.
        Iterator<MeasureCallback> iterator = pendingCallbacks.iterator();
        int measuredHeight = getMeasuredHeight();
        while (iterator.hasNext()) {
            MeasureCallback callback = iterator.next();
            callback.onMeasured(measuredHeight);
            iterator.remove();
        }
    }

    public void addOnMeasuredCallback(MeasureCallback callback) {
        if (callback == null) return;
        int measuredHeight = getMeasuredHeight();
        // A height of 0 counts as not yet measured, so a callback waits for the next measure pass.
        if (measuredHeight == 0) {
            pendingCallbacks.add(callback);
        } else {
            callback.onMeasured(measuredHeight);
        }
    }

    public interface MeasureCallback {
        /**
         * 获取测量高度回调
         *
         * @param measuredHeight 测量到的高度
         */
        void onMeasured(int measuredHeight);
    }
}
