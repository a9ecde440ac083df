/*
 * Maps the device manufacturer to one of seven brand keys, or to BRAND_DEFAULT when none matches.
 */
package app.download.ipc;

import android.os.Build;
import android.util.Log;

public class BrandDetector {

    // 品牌简称
    public static final String KEY_BRAND_1 = StringCrypto.decryptString("");
    public static final String KEY_BRAND_2 = StringCrypto.decryptString("");
    public static final String KEY_BRAND_3 = StringCrypto.decryptString("");
    public static final String KEY_BRAND_4 = StringCrypto.decryptString("");
    public static final String KEY_BRAND_5 = StringCrypto.decryptString("");
    public static final String KEY_BRAND_6 = StringCrypto.decryptString("");
    public static final String KEY_BRAND_7 = StringCrypto.decryptString("");

    public static final String BRAND_DEFAULT = StringCrypto.decryptString("");


    public static String detectBrand() {
        // Lowercased once, so only keys written in lower case can match.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        // Logs the lowercased manufacturer at debug level on every call.
        Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + manufacturer);

        String brand = BRAND_DEFAULT;
        // The substring tests run in order and the first hit wins. A manufacturer name containing
        // two keys gets the earlier one, so reordering the chain can change results.
        if (manufacturer.contains(KEY_BRAND_1)) {
            brand = KEY_BRAND_1;
        } else if (manufacturer.contains(KEY_BRAND_2)) {
            brand = KEY_BRAND_2;
        } else if (manufacturer.contains(KEY_BRAND_3)) {
            brand = KEY_BRAND_3;
        } else if (manufacturer.contains(KEY_BRAND_4)) {
            brand = KEY_BRAND_4;
        } else if (manufacturer.contains(KEY_BRAND_5)) {
            brand = KEY_BRAND_5;
        } else if (manufacturer.contains(KEY_BRAND_6)) {
            brand = KEY_BRAND_6;
        } else if (manufacturer.contains(KEY_BRAND_7)) {
            brand = KEY_BRAND_7;
        }
        return brand;
    }
}
