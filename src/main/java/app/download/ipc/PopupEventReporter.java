/*
 * Sends tracking events for one popup source through the CountrySettingsManager instance for the
 * given context. Each public method picks an action and a label and passes them to report, which
 * adds a category, prefixes the action and puts the source and label into a map. Click, close and
 * dismiss also notify the manager.
 */
package app.download.ipc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PopupEventReporter {
    private Context context;
    private String source;

    public PopupEventReporter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    /**
     * The same category is used for every event; only the action suffix and the label change.
     */
    private void report(final String action, final String label) {
        String category = StringCrypto.decryptString("");
        String fullAction = StringCrypto.decryptString("") + action;

        Map<String, Object> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), source);
        map.put(StringCrypto.decryptString(""), label);

        CountrySettingsManager.getInstance(this.context).report(category, fullAction, map);
    }

    public void reportImpression() {
        report(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    public void reportClick() {
        report(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        CountrySettingsManager.getInstance(this.context).onClick();
    }

    public void reportClose() {
        report(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        CountrySettingsManager.getInstance(this.context).onClose();
    }

    public void reportDismiss() {
        // Dismiss notifies the manager before reporting, while click and close report first.
        CountrySettingsManager.getInstance(this.context).onDismiss();
        report(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * Sends its event only while the manager's hasShown is false.
     */
    public void reportIfNotShown() {
        if (!CountrySettingsManager.getInstance(this.context).hasShown()) {
            report(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }
}
