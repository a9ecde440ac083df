/*
 * Fluent builder contract for a dialog: each setter returns the builder so calls can chain, and
 * create() yields a Cancelable.
 */
package app.download.ipc;

import android.content.DialogInterface;

public interface DialogBuilder {
    DialogBuilder setMessageRes(int resId);
    DialogBuilder setPositiveButton(int textResId, DialogInterface.OnClickListener listener);
    DialogBuilder setCancelListener(DialogInterface.OnCancelListener listener);
    DialogBuilder setMessage(String message);
    Cancelable create();
    DialogBuilder setNegativeButton(int textResId, DialogInterface.OnClickListener listener);
}
