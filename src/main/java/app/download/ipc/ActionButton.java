package app.download.ipc;

import android.content.Context;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CherryLevelButton;

/** The screens' action button (next, confirm): a white word on a pink rounded bar, as CherryLv0Button but without top and bottom padding; one without a word shows one. */
public class ActionButton extends CherryLevelButton {

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (16 * density), 0, (int) (16 * density), 0);
    }
}
