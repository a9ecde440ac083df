package com.daltedex.ads.naga.internal;

import android.view.View;

/**
 * "Cancel" on the close-video dialog: the dialog goes and the video plays on.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogCloseListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        ConfirmDialog.DialogCallback callback = ConfirmDialog.getListener(dialog);
        if (callback instanceof PlayerCallbackAdapter) {
            VideoAdView view = ((PlayerCallbackAdapter) callback).window;
            if (view.player != null) {
                ((VideoPlayer) view.player.getPlayer()).resume();
            }
        }
    }
}
