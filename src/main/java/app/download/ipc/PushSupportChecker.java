/*
 * Decides at runtime whether the job scheduler library and each vendor push SDK can be used. Every
 * check first requires Lamech to be initialized and reads a remote switch through getEzAlterValue
 * with a default of true. A value of false, in any case, disables the feature on that call, even
 * after an earlier success. Otherwise a cached Boolean answers, and only while it is null is the
 * SDK probed. A normal return caches TRUE and an Error caches FALSE. Every probe except MiPush
 * returns false on an Exception without caching, so it runs again next time.
 */
package app.download.ipc;

import android.os.Build;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.evernote.android.job.JobApi;
import com.tencent.android.tpush.XGPushConfig;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushSupportChecker {

    /**
     * null means not yet probed. Once set, the answer holds for the life of the class unless the
     * switch turns the feature off.
     */
    private static Boolean jobApiSupported;
    private static Boolean miPushSupported = null;
    private static Boolean huaweiSupported = null;
    private static Boolean xingeSupported = null;
    private static Boolean oppoSupported = null;
    private static Boolean vivoSupported = null;

    /**
     * Returns the decoded string; on an Exception it returns a prefix followed by the exception
     * text instead of throwing.
     */
    public static String getDeviceInfo() {
        String info;
        try {
            info = StringCrypto.decryptString("");
        } catch (Exception e) {
            info = StringCrypto.decryptString("") + e.toString();
        }
        return info;
    }

    /**
     * Returns false before any probe while Lamech is not initialized. That result is not cached,
     * so a call made after initialization can still succeed.
     */
    public static boolean isJobSchedulerSupported() {
        if (!Lamech.isInitialized()) {
            return false;
        }
        // These device checks run before the switch and the cache, so they apply on every call. On
        // API 26 and above one manufacturer is excluded; on API 21 or 22 the legacy devices below
        // are excluded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (StringCrypto.decryptString("").equals(Build.MANUFACTURER)) {
                return false;
            }
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP) {
            if (isLegacyVendorDevice()) {
                return false;
            }
        }
        //外层提供一个开关判断
        String deftValue = String.valueOf(false);
        // Only a value equal to false, ignoring case, turns the feature off; any other text, such
        // as TRUE or yes, leaves it on.
        String jobScheduler = Lamech.getPlatform().getEzAlterValue(StringCrypto.decryptString(""), String.valueOf(true));
        if (deftValue.equalsIgnoreCase(jobScheduler)) {
            return false;
        }
        if (jobApiSupported != null) {
            return jobApiSupported;
        }
        // The chosen API's name is only logged; reaching the next line is what counts as support.
        try {
            TLog.i(StringCrypto.decryptString(""), JobApi.getDefault(Lamech.getContext()).name());
            jobApiSupported = Boolean.TRUE;
            return true;
        } catch (Error error) {

            // An Error such as NoClassDefFoundError, when the library is absent, is remembered as
            // FALSE; an Exception is not cached.
            TLog.d(StringCrypto.decryptString(""), error.toString());
            jobApiSupported = Boolean.FALSE;
            return false;
        } catch (Exception e) {

            return false;
        }
    }

    /**
     * Three manufacturers match outright. A fourth matches only for one of three models, and
     * Build.MODEL is read only in that case.
     */
    private static boolean isLegacyVendorDevice() {
        String manufacturer = Build.MANUFACTURER;
        if (StringCrypto.decryptString("").equals(manufacturer)) {
            return true;
        }
        if (StringCrypto.decryptString("").equals(manufacturer)) {
            return true;
        }
        if (StringCrypto.decryptString("").equals(manufacturer)) {
            return true;
        }
        if (StringCrypto.decryptString("").equals(manufacturer)) {
            String model = Build.MODEL;
            if (StringCrypto.decryptString("").equals(model) || StringCrypto.decryptString("").equals(model)
                    || StringCrypto.decryptString("").equals(model)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null or an unlisted vendor returns false, because equals against each constant is false for
     * them.
     */
    public static boolean isVendorSupported(PushVendor vendor) {
        if (PushVendor.HUAWEI.equals(vendor)) {
            return isHuaweiSupported();
        } else if (PushVendor.MI_PUSH.equals(vendor)) {
            return isMiPushSupported();
        } else if (PushVendor.OPPO.equals(vendor)) {
            return isOppoSupported();
        } else if (PushVendor.VIVO.equals(vendor)) {
            return isVivoSupported();
        } else if (PushVendor.XINGE.equals(vendor)) {
            return isXingeSupported();
        }
        return false;
    }

    private static boolean isHuaweiSupported() {
        if (!Lamech.isInitialized()) {
            return false;
        }
        String deftValue = String.valueOf(false);
        String huaweiAlter = Lamech.getPlatform().getEzAlterValue(StringCrypto.decryptString(""), String.valueOf(true));
        if (deftValue.equalsIgnoreCase(huaweiAlter)) {
            return false;
        }
        if (huaweiSupported != null) {
            return huaweiSupported;
        }
        // Support means both logging calls complete; neither logged value is checked.
        try {
            TLog.i(StringCrypto.decryptString(""), String.valueOf(20603301));
            TLog.i(StringCrypto.decryptString(""), String.valueOf(HmsClientHelper.VERSION));
            huaweiSupported = Boolean.TRUE;
            return true;

        } catch (Error error) {
            TLog.d(StringCrypto.decryptString(""), error.toString());
            huaweiSupported = Boolean.FALSE;
            return false;
        } catch (Exception e) {

            return false;
        }
    }

    private static boolean isMiPushSupported() {
        if (!Lamech.isInitialized()) {
            return false;
        }
        String deftValue = String.valueOf(false);
        String mipush = Lamech.getPlatform().getEzAlterValue(StringCrypto.decryptString(""), String.valueOf(true));
        if (deftValue.equalsIgnoreCase(mipush)) {
            return false;
        }
        if (miPushSupported != null) {
            return miPushSupported;
        }
        // An exception still means the SDK classes are present; only an Error marks it unsupported
        try {
            // Nulls are passed, and only the way the call ends is used, not any effect it has.
            MiPushClient.registerPush(null, null, null);
            miPushSupported = Boolean.TRUE;

            return true;
        } catch (Exception e) {
            miPushSupported = Boolean.TRUE;
            return true;
        } catch (Error error) {
            TLog.d(StringCrypto.decryptString(""), error.toString());
            miPushSupported = Boolean.FALSE;
            return false;
        }
    }

    private static boolean isOppoSupported() {
        if (!Lamech.isInitialized()) {
            return false;
        }
        String deftValue = String.valueOf(false);
        String oppoAlter = Lamech.getPlatform().getEzAlterValue(StringCrypto.decryptString(""), String.valueOf(true));
        if (deftValue.equalsIgnoreCase(oppoAlter)) {
            return false;
        }
        if (oppoSupported != null) {
            return oppoSupported;
        }
        try {
            // The availability result is only logged and does not decide support.
            TLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + PushManager3.isServiceAvailable(Lamech.getContext()));
            oppoSupported = Boolean.TRUE;
            return true;
        } catch (Error error) {

            TLog.d(StringCrypto.decryptString(""), error.toString());
            oppoSupported = Boolean.FALSE;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isVivoSupported() {
        if (!Lamech.isInitialized()) {
            return false;
        }
        String deftValue = String.valueOf(false);
        String vivoAlter = Lamech.getPlatform().getEzAlterValue(StringCrypto.decryptString(""), String.valueOf(true));
        if (deftValue.equalsIgnoreCase(vivoAlter)) {
            return false;
        }
        if (vivoSupported != null) {
            return vivoSupported;
        }

        try {
            // isSupport() is logged, not tested, so a device that answers false still caches TRUE.
            TLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + PushClient.getInstance(Lamech.getContext()).isSupport());
            vivoSupported = Boolean.TRUE;
            return true;
        } catch (Error error) {

            TLog.d(StringCrypto.decryptString(""), error.toString());
            vivoSupported = Boolean.FALSE;
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isXingeSupported() {
        if (!Lamech.isInitialized()) {
            return false;
        }
        String deftValue = String.valueOf(false);
        String xingeAlter = Lamech.getPlatform().getEzAlterValue(StringCrypto.decryptString(""), String.valueOf(true));
        if (deftValue.equalsIgnoreCase(xingeAlter)) {
            return false;
        }
        if (xingeSupported != null) {
            return xingeSupported;
        }

        try {
            // The token is only logged, so a null token still counts as supported.
            TLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + XGPushConfig.getToken(Lamech.getContext()));
            xingeSupported = Boolean.TRUE;
            return true;
        } catch (Error error) {

            TLog.d(StringCrypto.decryptString(""), error.toString());
            xingeSupported = Boolean.FALSE;
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
