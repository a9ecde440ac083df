/*
 * Lets a TextView fire ClickableSpan taps while it consumes every other touch. getInstance hands
 * out one shared instance. onTouchEvent maps the touch point to a character offset in the text
 * layout and looks up spans at that offset. A span's onClick runs only on ACTION_UP, using the
 * offset found for the release point.
 */
package app.download.ipc;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 可点击movementmethod
 */
public class ClickableSpanMovementMethod extends LinkMovementMethod {
    private static ClickableSpanMovementMethod instance;

    /**
     * Creates the instance lazily, checking for null outside and inside the class lock, so
     * concurrent first calls build it once and later calls skip the lock.
     */
    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            synchronized (ClickableSpanMovementMethod.class) {
                if (instance == null) {
                    instance = new ClickableSpanMovementMethod();
                }
            }
        }
        return instance;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Padding is subtracted and scroll is added so the point is in layout coordinates; for
            // example, a touch at x=50 with 10 left padding and scrollX 5 gives 45.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Spans are searched at one offset only, and when spans overlap only the first match
            // fires.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                // ACTION_DOWN over a span is consumed so that the later ACTION_UP reaches this
                // method.
                return true;
            }
        }
        // Every event returns true and none is passed to LinkMovementMethod, so the parent's
        // handling never runs.
        return true;
    }

    private ClickableSpanMovementMethod() {}
}
