package app.download.ipc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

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
        if (dialog == null) {
            dialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.p8_quit_comment)
                    .setPositiveButton(R.string.p8_quit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.onConfirm();
                            }
                        }
                    })
                    .setNegativeButton(R.string.p8_keep_writing, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (listener != null) {
                                listener.onCancel();
                            }
                        }
                    })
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
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
