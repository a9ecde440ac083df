/*
 * Scroller that ignores any requested scroll duration and always animates over its own duration
 * field: 800 ms by default, changeable with setDuration. attachToPager uses reflection to write
 * this scroller into a private ViewPager field whose name comes from StringCrypto.decryptString.
 * After that, the pager's page scrolls use the fixed duration.
 */
package app.download.ipc;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class FixedDurationScroller extends Scroller {
    private int duration = 800;

    public FixedDurationScroller(Context context) {
        super(context);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public FixedDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is discarded in favour of this.duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use Scroller's default duration.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    public void attachToPager(ViewPager viewPager) {
        // Any failure here, such as the field not being found or access being refused, is reported
        // and swallowed, leaving the pager's existing scroller in place.
        try {
            Field declaredField = ViewPager.class.getDeclaredField(StringCrypto.decryptString(""));
            declaredField.setAccessible(true);
            declaredField.set(viewPager, this);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
