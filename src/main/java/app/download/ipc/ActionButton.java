package app.download.ipc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/** The screens' action button (next, confirm): a white word on a pink rounded bar; one without a word shows one. */
public class ActionButton extends AppCompatTextView {

    public ActionButton(Context context) {
        this(context, null);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setClickable(true);
        setMinHeight((int) (44 * density));
        setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#E5446D"));
        background.setCornerRadius(22 * density);
        setBackground(background);
        if (TextUtils.isEmpty(getText())) {
            setText(R.string.p10_button);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.4f);
    }
}
