/*
 * Shows the privacy notice as a transparent-window activity whose only visible content is an
 * AlertDialog, and closing the dialog finishes the activity. onCreate builds and shows the dialog,
 * fills its summary text from the tracker's privacy info, and wires the agree area to a listener
 * that dismisses the dialog. It then logs a page event through FeedbackDialogTracker. The dismiss
 * listener logs a second event and then calls finish, so every way of closing the dialog also ends
 * the activity.
 */
package com.alrevo.privacy;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import app.download.ipc.FeedbackDialogTracker;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import app.download.ipc.StringCrypto;

public class UgcPrivacyActivity extends AppCompatActivity {

    /**
     * Passed as the first argument of the event logged when the dialog appears.
     */
    public static final String PAGE_NAME = StringCrypto.decryptString("");

    public static final String EVENT_ID = StringCrypto.decryptString("");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Portrait is requested on every SDK level except O.
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(R.layout.feeds_privacy_dialog_layout).create();
        if(dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A touch outside cancels the dialog, and a cancel also dismisses it, so this path reaches
        // the dismiss listener and finishes the activity too.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                FeedbackDialogTracker.getInstance().trackEvent(StringCrypto.decryptString(""),StringCrypto.decryptString(""));
                UgcPrivacyActivity.this.finish();
            }
        });

        // show() must come before the findViewById calls below, because the dialog's content view
        // is only installed when it is shown, and earlier lookups return null.
        dialog.show();

        TextView textView = (TextView) dialog.findViewById(R.id.feeds_privacy_guide_summary_middle_text);
        if(textView != null) {
            // The privacy name is passed twice and the detail once, filling the three format
            // arguments of the string resource.
            textView.setText(getResources().getString(R.string.feeds_privacy_content,FeedbackDialogTracker.getInstance().getPrivacyInfo().getName(),FeedbackDialogTracker.getInstance().getPrivacyInfo().getName(),FeedbackDialogTracker.getInstance().getPrivacyInfo().getDetail()));
        }

        View viewById = dialog.findViewById(R.id.feeds_privacy_guide_agree_layout);
        if(viewById != null) {
            // The listener holds the dialog so that its click can dismiss it.
            viewById.setOnClickListener(new UgcPrivacyActivity$2(this, dialog));
        }
        // Logged only after the dialog is shown and wired.
        FeedbackDialogTracker.getInstance().trackEvent(PAGE_NAME,StringCrypto.decryptString(""));
    }
}
