package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Base of the privacy dialogs: an AlertDialog builder around the layout the subclass inflates in
 * initViews (content, title and message views). dialogKey names the dialog in its events.
 */
public abstract class BaseDialogBuilder extends AlertDialog.Builder {
    protected final Context context;
    protected final LayoutInflater inflater;
    protected final String dialogKey;
    protected View contentView;
    protected AppCompatTextView titleView;
    protected AppCompatTextView messageView;
    /** The dialog built last; null until create. */
    protected AlertDialog dialog;

    public BaseDialogBuilder(Context context, int themeResId, String dialogKey) {
        super(context, themeResId);
        this.context = context;
        this.dialogKey = dialogKey;
        this.inflater = LayoutInflater.from(getContext());
        initViews();
        if (contentView != null) {
            setView(contentView);
        }
    }

    /** Inflates contentView and finds the views the builder fills. */
    protected abstract void initViews();

    /** Runs once the dialog is on screen. */
    public abstract void setupContent();

    public AlertDialog buildDialog() {
        return create();
    }

    @Override
    public AlertDialog create() {
        dialog = super.create();
        return dialog;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
    }
}
