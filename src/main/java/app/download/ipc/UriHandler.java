/*
 * Maps a URI string to an in-app action and reports whether it was handled: an exact match opens
 * the app's settings details, and a URI starting with either of two prefixes opens in a browser.
 */
package app.download.ipc;

import android.text.TextUtils;

public class UriHandler {

    private static final String SPECIAL_URI =
        StringCrypto.decryptString("");

    public static boolean handleUri(String uri) {
        boolean handled = false;
        // Null or empty input returns false.
        if (!TextUtils.isEmpty(uri)) {

            if (uri.equals(SPECIAL_URI)) {
                AppNavigator.openAppSettingsDetails(AppContext.getContext());
                handled = true;
            }

            if (!handled) {
                if (uri.startsWith(StringCrypto.decryptString(""))
                    || uri.startsWith(StringCrypto.decryptString(""))) {
                    AppNavigator.openUriInBrowser(AppContext.getContext(), uri);
                    handled = true;
                }
            }

        }
        return handled;
    }

}
