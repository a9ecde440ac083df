package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * A centred dialog with a message and two tappable texts. Taps are reported to an optional
 * listener.
 */
public class OptimizingDialog extends BaseDialog {
    private OptimizingDialogListener listener;
    private TextView titleView;
    private TextView confirmView;
    private TextView messageView;

    public void setListener(OptimizingDialogListener listener) {
        this.listener = listener;
    }

    public OptimizingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        // The width is truncated to an int. For example, a 1080 px screen gives (int) 928.8 = 928
        // px.
        int width = DisplayUtil.getScreenWidth(this.getContext());
        lp.width = (int) (width * 0.86F);
        window.setAttributes(lp);

        // Outside taps and the back key cancel the dialog directly, without going through
        // onCancelClick.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        titleView = findViewById(R.id.a4b);
        titleView.setOnClickListener(new OptimizingConfirmClickListener(this));

        confirmView = findViewById(R.id.a8z);
        confirmView.setOnClickListener(new OptimizingCancelClickListener(this));

        messageView = findViewById(R.id.a4m);

    }

    /**
     * The listener is optional. cancel() runs whether or not one is set, so the dialog always
     * closes here.
     */
    final void onCancelClick(View view) {
        if (listener != null) {
            listener.onSkip();
        }
        cancel();
    }

    /**
     * This does not close the dialog. Only the listener, if set, reacts, through onCancel.
     */
    final void onConfirmClick(View view) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    public void setTexts(String textMessage, String textConfirm, String textCancel) {
        // All or nothing: if initViews has not yet bound the views, or any text is null or empty,
        // no view is changed.
        if (messageView != null && titleView != null && confirmView != null
                && !android.text.TextUtils.isEmpty(textMessage)
                && !android.text.TextUtils.isEmpty(textConfirm)
                && !android.text.TextUtils.isEmpty(textCancel)) {
            messageView.setText(textMessage);
            // The confirm text goes on titleView and the cancel text on confirmView.
            titleView.setText(textConfirm);
            confirmView.setText(textCancel);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ei;
    }

    public interface OptimizingDialogListener {

        void onConfirm();

        void onSkip();

        void onCancel();
    }

}
