/*
 * Handles the feedback button by starting the feedback email, closing the dialog, reporting
 * CHOICE_FEEDBACK to any choice listener and then recording a usage event, in that order.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class RateFeedbackListener implements View.OnClickListener{
    final Context context;

    final Dialog dialog;

    RateFeedbackListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RateDialog.sendFeedback(context);
        RateDialog.dismissDialog(dialog);
        if (RateDialog.choiceListener != null) {
            RateDialog.choiceListener.onChoice(RateDialogBuilder.CHOICE_FEEDBACK);
        }
        AppContext.usage().record(StringCrypto.decryptString(""));
    }
}
