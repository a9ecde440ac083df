/*
 * Adapts an AlertDialog.Builder to the DialogBuilder interface. Each setter forwards to the
 * builder and returns this, so calls can be chained. create() turns the collected settings into a
 * dialog that is shown at once and wraps it in ShownDialog, which implements Cancelable. All
 * settings must be applied before create(), because the dialog is built from the builder's state
 * at that moment.
 */
package app.download.ipc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlertDialogWrapper extends AbstractComponent {
    /**
     * Created once in the constructor and reused; every setter writes into it.
     */
    private AlertDialog.Builder builder;

    public AlertDialogWrapper(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    @Override
    public DialogBuilder setMessageRes(int resourceId) {
        if (builder != null) {
            builder.setTitle(resourceId);
        }
        return this;
    }

    @Override
    public DialogBuilder setMessage(String message) {
        if (builder != null) {
            builder.setMessage(message);
        }
        return this;
    }

    @Override
    public DialogBuilder setPositiveButton(int textResId, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setPositiveButton(textResId, listener);
        }
        return this;
    }

    @Override
    public DialogBuilder setNegativeButton(int textResId, DialogInterface.OnClickListener listener) {
        if (builder != null) {
            builder.setNegativeButton(textResId, listener);
        }
        return this;
    }

    @Override
    public DialogBuilder setCancelListener(DialogInterface.OnCancelListener listener) {
        if (builder != null) {
            builder.setOnCancelListener(listener);
        }
        return this;
    }

    @Override
    public Cancelable create() {
        // Each call builds and shows a new dialog from the same builder, so calling create() twice
        // puts two dialogs on screen.
        return new ShownDialog(builder);
    }

    static class ShownDialog implements Cancelable {
        /**
         * Null only when the builder passed in was null; the methods below then do nothing, and
         * isCancelled returns false.
         */
        private AlertDialog dialog;
        public ShownDialog(AlertDialog.Builder builder) {

            // show() builds the dialog and displays it right away
            if (builder != null) {
                dialog = builder.show();
            }
        }

        @Override
        public void cancel() {
            if (dialog != null) {
                dialog.show();
            }
        }

        @Override
        public boolean isCancelled() {
            if (dialog != null) {
                return dialog.isShowing();
            }
            return false;
        }
    }
}
