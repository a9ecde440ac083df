/*
 * Confirmation dialog built on BaseAlertDialog with a title, a message and two buttons. Each
 * constructor passes its arguments up and then calls initViews, which finds the title and message
 * views and blanks both. A new dialog therefore shows neither until a non-empty text is set.
 * Button labels fall back to default string resources when given empty text. onPrimaryClick and
 * onSecondaryClick forward clicks to listeners held in two fields, and the dialog reports 0.85 as
 * its width ratio.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * A confirm dialog with a title, a message and a positive and a negative button.
 * A click listener can be set for each button.
 * <p>
 * Passing an empty string to the title or message setter hides that view.
 */
public class ConfirmDialog extends BaseAlertDialog {

    /**
     * Root view stored by createContentView; initViews looks up the title through it, so it must
     * already be set when initViews runs.
     */
    private View contentView;

    private TextView titleView;
    private TextView messageView;

    private View.OnClickListener positiveClickListener;

    private View.OnClickListener negativeClickListener;

    public ConfirmDialog(Context context) {
        super(context);
        initViews();
    }

    public ConfirmDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    protected ConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews();
    }

    private void initViews() {
        // The title is found through contentView but the message through the dialog's own
        // findViewById; a null contentView here throws NullPointerException.
        titleView = contentView.findViewById(R.id.a87);
        messageView = findViewById(R.id.a4m);

        // Apply empty string at first to make view gone.
        setTitle("");
        setMessage("");
    }

    @Override
    protected View createContentView() {
        // Keeps the inflated view in contentView as well as returning it, which initViews relies
        // on.
        contentView = View.inflate(getContext(), R.layout.bw, null);
        return contentView;
    }

    public void setTitleRes(int res) {
        setTitle(getContext().getString(res));
    }

    public void setTitle(String title) {
        titleView.setText(title);
        // TextUtils.isEmpty is also true for null, so a null title hides the view just as an empty
        // one does.
        boolean isEmpty = TextUtils.isEmpty(title);
        titleView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public void setMessage(int res) {
        setMessage(getContext().getString(res));
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Same rule as the title: null or empty text sets the message view to GONE, any other text
        // to VISIBLE.
        boolean isEmpty = TextUtils.isEmpty(message);
        messageView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    public void setPositiveText(String text) {
        // Null or empty text falls back to the string resource p3 rather than leaving the button
        // blank.
        if (TextUtils.isEmpty(text)) {
            text = getContext().getString(R.string.p3);
        }
        primaryButton.setText(text);
    }

    public void setPositiveText(int res) {
        String text = getContext().getString(res);
        setPositiveText(text);
    }

    public void setNegativeText(String text) {
        // Null or empty text falls back to the string resource cg.
        if (TextUtils.isEmpty(text)) {
            text = getContext().getString(R.string.cg);
        }
        secondaryButton.setText(text);
    }

    public void setNegativeText(int res) {
        String text = getContext().getString(res);
        setNegativeText(text);
    }

    @Override
    protected void onPrimaryClick() {
        // The base handling runs first, then the optional listener is called with the primary
        // button rather than a clicked view.
        super.onPrimaryClick();
        if (positiveClickListener != null) {
            positiveClickListener.onClick(primaryButton);
        }
    }

    @Override
    protected void onSecondaryClick() {
        // The base handling runs first; with no negative listener set, only the base behaviour
        // happens.
        super.onSecondaryClick();
        if (negativeClickListener != null) {
            negativeClickListener.onClick(secondaryButton);
        }
    }

    /**
     * Passing null removes the listener, and onSecondaryClick then skips the callback.
     */
    public void setNegativeListener(View.OnClickListener listener) {
        negativeClickListener = listener;
    }

    public void setPositiveListener(View.OnClickListener listener) {
        positiveClickListener = listener;
    }

    @Override
    protected float getWidthRatio() {
        return 0.85f;
    }

}
