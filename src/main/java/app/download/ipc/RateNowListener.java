/*
 * Handles the rate button by opening the app's store page, closing the dialog and reporting
 * CHOICE_RATE. In star mode it also records an extra usage event and reports five stars; a final
 * usage event is recorded in every case.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class RateNowListener implements View.OnClickListener {
    final Context context;

    final Dialog dialog;

    RateNowListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RateDialog.openStore(context);
        RateDialog.dismissDialog(dialog);
        if (RateDialog.choiceListener != null) {
            RateDialog.choiceListener.onChoice(RateDialogBuilder.CHOICE_RATE);
        }
        // The star callback fires only in star mode, where this button sits inside the fifth star.
        if (RateDialog.isStarMode()) {
            AppContext.usage().record(StringCrypto.decryptString(""));
            if (RateDialog.starListener != null) {
                RateDialog.starListener.onStarSelected(5);
            }

        }
        AppContext.usage().record(StringCrypto.decryptString(""));
    }
}
