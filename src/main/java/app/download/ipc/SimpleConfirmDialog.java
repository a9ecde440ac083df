package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * Uses the same layout and sizing as OptimizingDialog, but its texts cannot be changed from code.
 */
public class SimpleConfirmDialog extends BaseDialog {

    private SimpleConfirmDialogListener listener;


    public void setListener(SimpleConfirmDialogListener listener) {
        this.listener = listener;
    }

    public SimpleConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();

        int width = DisplayUtil.getScreenWidth(this.getContext());
        // The width is truncated to an int. For example, a 1080 px screen gives (int) 928.8 = 928
        // px.
        lp.width = (int) (width * 0.86F);
        window.setAttributes(lp);

        // Outside taps and the back key cancel without going through onCancelClick.
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);

        findViewById(R.id.a4b).setOnClickListener(new DialogClickListener2(this));
        findViewById(R.id.a8z).setOnClickListener(new DialogClickListener(this));

    }

    /**
     * The listener is optional. cancel() runs either way, so the dialog always closes.
     */
    final void onCancelClick(View view) {
        if (listener != null)
            listener.onSkip();
        cancel();
    }

    /**
     * This leaves the dialog open. Only the listener, if set, reacts, through onCancel.
     */
    final void onConfirmClick(View view) {
        if (listener != null)
            listener.onCancel();
    }


    @Override
    public int getLayoutId() {
        return R.layout.ei;
    }

    public interface SimpleConfirmDialogListener {

        void onConfirm();

        void onSkip();

        void onCancel();
    }
}
