/*
 * Turns a BaseDialogBuilder into a shown AlertDialog, either as an ordinary dialog or attached to
 * an input method service's window. Each public method creates the dialog, tries to show it and
 * only then calls setupContent on the builder. Show failures are caught and passed to
 * ErrorReporter2 rather than thrown, so callers get the created dialog back even when it never
 * appeared.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

public class DialogShower {

    public static AlertDialog showDialog(Context context, BaseDialogBuilder builder) {
        AlertDialog dialog = null;
        if (builder != null) {
            dialog = builder.create();
            if (dialog != null) {
                showSafely(dialog);
                // Runs after the show attempt whatever its outcome, because the result of
                // showSafely is not checked here.
                builder.setupContent();
            }
        }
        return dialog;
    }

    public static AlertDialog showInputMethodDialog(InputMethodService ims, BaseDialogBuilder builder) {
        AlertDialog dialog = null;
        // When either argument is null nothing is created and null is returned.
        if (builder != null && ims != null) {
            dialog = builder.create();
            if (dialog != null) {
                showInInputMethod(ims, dialog);
                builder.setupContent();
            }
        }
        return dialog;
    }

    public static AlertDialog showCountryPickerDialog(Context context,
                                               PrivacyCallbacks.RegionCallback callback) {
        AlertDialog dialog = null;
        // Builds its own builder, with an adapter over the country regions resolved for this
        // context, and wires the region callback before creating the dialog.
        PrivacyExpandableBuilder builder = new PrivacyExpandableBuilder(context, StringCrypto.decryptString(""));
        CountryRegionResolver[] groups = CountryRegionResolver.getPrivacyCountryRegions(context);
        CountryExpandableAdapter adapter = new CountryExpandableAdapter(context, groups);
        builder.setRegionAdapter(adapter);
        builder.setCallback2(callback);
        dialog = builder.create();
        if (dialog != null) {
            showSafely(dialog);
            builder.setupContent();
        }
        return dialog;
    }

    /**
     * Returns true only when show() returned without throwing; any exception is reported and
     * yields false.
     */
    private static boolean showSafely(Dialog dialog) {
        boolean success = false;
        try {
            //just avoid touching outside to cancel this dialog
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            success = true;
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return success;
    }

    private static boolean showInInputMethod(InputMethodService ims, Dialog dialog) {
        // Attaches the dialog window to the input method's decor view token as an attached
        // application dialog. The flags field is assigned rather than combined, so any flags
        // already on the window are replaced.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.token = ims.getWindow().getWindow().getDecorView().getWindowToken();
        attributes.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        attributes.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // The token is null when the decor view has no window yet; this is reported, but the show
        // is still attempted.
        if (attributes.token == null) {
            //in this case, the dialog maybe not shown on the expected window.
            ErrorReporter2.report(new Exception());
        }
        return showSafely(dialog);
    }
}
