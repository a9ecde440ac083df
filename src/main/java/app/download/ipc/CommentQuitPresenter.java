package app.download.ipc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * Asks whether to leave a comment being written: confirm leaves, cancel stays.
 */
public class CommentQuitPresenter {

    public interface QuitListener {
        void onConfirm();

        void onCancel();

        void onDismiss();
    }

    private final Activity activity;
    private QuitListener listener;
    private AlertDialog dialog;

    public CommentQuitPresenter(Activity activity) {
        this.activity = activity;
    }

    public void setQuitListener(QuitListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        boolean created = dialog == null;
        if (created) {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.p8_quit_comment)
                    .setPositiveButton(R.string.p8_quit, null)
                    .setNegativeButton(R.string.p8_keep_writing, null)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface d) {
                            if (listener != null) {
                                listener.onDismiss();
                            }
                        }
                    })
                    .create();
        }
        dialog.show();
        if (created) {
            // the dialog's buttons (CommentQuitDialog$$Lambda$0 and $1), each through the click aspect
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CommentQuitListener(this));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new CommentQuitClickListener(this));
        }
    }

    /** Leave: the comment is dropped. */
    public void onButtonClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /** Keep writing. */
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
