/*
 * Makes ClickableSpans in a TextView respond to touch. A finger going down on a link selects that
 * link's text, and lifting on a link calls the first span's onClick. A down or up away from any
 * link clears the selection. Every other action, such as a move, goes to Touch.onTouchEvent for
 * scrolling. getInstance creates one shared instance on its first call.
 */
package app.download.ipc;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class ClickableLinkMovement extends LinkMovementMethod {

    public static ClickableLinkMovement getInstance() {
        if (instance == null)
            instance = new ClickableLinkMovement();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Turn the view-relative touch point into layout coordinates by removing the padding
            // and then adding the scroll offset, so the tap still maps to the character under the
            // finger after the text has scrolled.
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns every ClickableSpan covering that offset, and only the
            // first one is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                }
                else if (action == MotionEvent.ACTION_DOWN) {
                    // Select the touched link on action down
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                return true;
            }
            else {
                // No link under the touch point: clear the selection
                Selection.removeSelection(buffer);
                // Returning false leaves the down or up event unconsumed.
                return false;
            }
        }

        return Touch.onTouchEvent(widget, buffer, event);
    }

    static ClickableLinkMovement instance;
}
