package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

public class OaidManager {

    static String oaidValue = "";

    static String oaidErrorMessage = "";

    static SharedPreferences prefs;

    private static final String prefsName = StringCrypto.decryptString("");
    private static final String oaidKey = StringCrypto.decryptString("");

    private static Boolean sdkAvailable;

    private static boolean isSdkAvailable() {

        // Once determined, the result is cached; null means it is not known yet
        if (sdkAvailable != null) {
            return sdkAvailable;
        }
        try {
            sdkAvailable = !OaidLoader.getInstance().toString().isEmpty();
            return true;
        } catch (Exception ignored) {
        } catch (Error error) {
            // Declares definitively that the SDK isn't available in the current device
            sdkAvailable = false;
        }
        return false;
    }

    /**
     * Initialize the manager with the preferences associated with it and the SDK, if available.
     *
     * @param context the current application context
     */
    public static void init(@NonNull Context context) {

        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (isSdkAvailable()) {
            SdkInitializer.initialize(context);
        }
    }

    /**
     * Fetch the OAID value in the current device. If the value was previously fetched it is
     * not fetched again.
     *
     * @param context the current application context
     * @param verbose set to true to log (WARN level) the processing results
     */
    public static void fetchOaid(Context context, boolean verbose) {

        if (!TextUtils.isEmpty(getOaid())) {
            if (verbose) {
                Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + oaidValue + StringCrypto.decryptString(""));
            }
            return;
        }

        if (isSdkAvailable()) {
            OaidLoader.getInstance().init(context, verbose, new OaidResultCallback(verbose));
        } else {
            if (verbose) {
                Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            oaidErrorMessage = StringCrypto.decryptString("");
        }
    }

    /**
     * Return the current OAID value or the previous retrieved value.
     *
     * @return the current OAID value or an empty string if not yet fetched
     */
    public static String getOaid() {

        if (prefs != null) {
            if (TextUtils.isEmpty(oaidValue) && TextUtils.isEmpty(oaidErrorMessage)) {
                oaidValue = prefs.getString(oaidKey, "");
            }
        }
        return oaidValue;
    }

    /**
     * Return the current OAID fetch error message or empty value if not available
     * @return the error fetching the OAID value in the current device
     */
    public static String getOaidError() {

        return oaidErrorMessage;
    }
}
