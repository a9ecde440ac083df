package app.download.ipc;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Places the device in a server region ({@link Region2} id) from its SIM or locale country, and gives
 * the default server host once a {@link RegionConfig} is set.
 */
public final class RegionProbe {
    private static final Set<String> EU_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV",
            "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "GB", "IS", "LI", "NO", "CH"));
    private static final Set<String> AP_COUNTRIES = new HashSet<>(Arrays.asList(
            "JP", "KR", "HK", "TW", "MO", "SG", "MY", "TH", "VN", "ID", "PH", "IN", "AU", "NZ"));

    private static RegionConfig config;
    private static volatile int cachedRegion = -1;

    private RegionProbe() {
    }

    public static void setConfig(RegionConfig regionConfig) {
        config = regionConfig;
    }

    /** The region id; with useCache the first answer is kept. */
    public static int probe(boolean useCache) {
        if (useCache && cachedRegion >= 0) {
            return cachedRegion;
        }
        String country = getCountry();
        int region;
        if (TextUtils.isEmpty(country)) {
            region = Region2.UNKNOWN.getRegion();
        } else if ("CN".equals(country)) {
            region = Region2.CHINA.getRegion();
        } else if (EU_COUNTRIES.contains(country)) {
            region = Region2.EU.getRegion();
        } else if (AP_COUNTRIES.contains(country)) {
            region = Region2.AP.getRegion();
        } else {
            region = Region2.GLOBAL.getRegion();
        }
        cachedRegion = region;
        return region;
    }

    public static int getRegion(boolean useCache) {
        return probe(useCache);
    }

    /** The default server host of the device's region; needs a config set first. */
    public static String getDefaultHost() {
        if (config == null) {
            throw new IllegalArgumentException("RegionProbe: no RegionConfig set");
        }
        int region = probe(true);
        if (region == Region2.CHINA.getRegion()) {
            return StringCrypto.decryptString("");
        } else if (region == Region2.EU.getRegion()) {
            return StringCrypto.decryptString("");
        } else if (region == Region2.AP.getRegion()) {
            return StringCrypto.decryptString("");
        }
        return StringCrypto.decryptString("");
    }

    private static String getCountry() {
        String country = null;
        Context context = AppContext.getContext();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                country = tm.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? null : country.toUpperCase(Locale.US);
    }
}
