/*
 * Static helpers for downloaded APK files and installed apps: hashing and hex-encoding file
 * contents, reading and merging JSON, checking whether a package or archive is installed and at
 * which version, and building and starting intents for a URI, an APK path or an app's launch
 * entry. The intent methods report every outcome, success included, by throwing a with different
 * constructor arguments, so callers must catch it to learn what happened. Several checks fall back
 * to DownloadManagerConfig.getAppContext() when no context is given. Further helpers cover HMAC,
 * truncation, retry classification of downloader errors, URI prefix checks and a model blocklist
 * read from settings.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.downloadlib.a.b.a;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpener {

    private static Object[] emptyArray = new Object[0];

    private static Object[] objectPool = new Object[73];

    private static String cachedValue;

    /**
     * Lowercase hex digits, indexed by a nibble value from 0 to 15.
     */
    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Streams the file through a MessageDigest whose algorithm name comes from StringCrypto and
     * returns the lowercase hex digest, or null when the algorithm lookup, the open or a read
     * throws.
     */
    public static String computeFileDigest(File file) {
        FileInputStream inputStream = null;
        try {
            MessageDigest messageDigest = MessageDigest
                    .getInstance(StringCrypto.decryptString(""));
            if (messageDigest == null) {
                return null;
            }
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, which falls to the else branch and finishes the
            // digest; the finally block still closes the stream after that return.
            while (true) {
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read > 0) {
                    messageDigest.update(buffer, 0, read);
                } else {
                    return toHexString(messageDigest.digest());
                }
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    // A failed close is only reported and does not change the returned value.
                    ErrorReporter2.report(e2);
                }
            }
        }
    }

    public static String toHexString(byte[] bytes) {
        if (bytes != null) {
            return toHexStringRange(bytes, 0, bytes.length);
        }
        throw new NullPointerException(StringCrypto.decryptString(""));
    }

    /**
     * Writes two chars per byte, high nibble first, so the result is twice as long as the range; a
     * negative length passes the bounds check and fails at the array allocation instead.
     */
    public static String toHexStringRange(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            throw new NullPointerException(StringCrypto.decryptString(""));
        } else if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        } else {
            char[] chars = new char[(length * 2)];
            int charIndex = 0;
            for (int byteIndex = 0; byteIndex < length; byteIndex++) {
                // The mask is needed because Java bytes are signed: byte -81 becomes 175, so 175
                // >> 4 = 10 gives 'a' and 175 & 15 = 15 gives 'f', yielding "af"; without it the
                // shift would give a negative index.
                int value = bytes[byteIndex + offset] & 255;
                int high = value >> 4;
                int next = charIndex + 1;
                chars[charIndex] = HEX_DIGITS[high];
                // charIndex moves two places per byte, so after n bytes it equals 2n.
                charIndex = next + 1;
                chars[next] = HEX_DIGITS[value & 15];
            }
            return new String(chars, 0, chars.length);
        }
    }

    public static boolean fileExists(String str) {
        if (!TextUtils.isEmpty(str)) {
            return new File(str).exists();
        }
        return false;
    }

    public static boolean hasFile(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return new File(str).exists();
    }

    /**
     * Reads the value as text and parses it as a long: a missing key gives "" and a value like
     * "4.2" fails to parse, both returning 0, while the JSON number 12 reads as "12" and returns
     * 12.
     */
    public static long getLong(JSONObject json, String str) {
        if (json == null) {
            return 0;
        }
        try {
            return Long.valueOf(json.optString(str)).longValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Copies each top-level key of source into target, overwriting keys target already has;
     * nothing happens if either object is null.
     */
    public static void copyJson(JSONObject source, JSONObject target) {
        Iterator<String> keys;
        if (source != null && target != null) {
            try {
                for (keys = source.keys(); keys.hasNext(); ) {
                    String next = keys.next();
                    target.put(next, source.get(next));
                }
            } catch (JSONException e) {
                // If put throws partway, keys copied so far stay in target and the remaining ones
                // are skipped.
                ErrorReporter2.report(e);
            }
        }
    }

    /**
     * Parses the APK archive at the given path and loads its icon; returns null for a null
     * context, an empty path, an archive the package manager can't parse, or any loadIcon failure.
     */
    public static Drawable loadApkIcon(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(str, 0);
        if (packageArchiveInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
        // Pointing both source paths at the archive makes loadIcon read the icon resources from
        // that file.
        applicationInfo.sourceDir = str;
        applicationInfo.publicSourceDir = str;
        try {
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return null;
        }
    }

    @Deprecated
    public static boolean isPackageInstalled(Context context, String str) {
        // A null context falls back to the app context; any lookup exception, including a package
        // that isn't installed, yields false.
        if (context == null) {
            context = DownloadManagerConfig.getAppContext();
        }
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            if (packageManager.getPackageInfo(str, 0) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isPackageInstalledByName(String str, int i, String str2) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Goes through the app context; a null context or a missing package both throw here
            // and are caught as false.
            if (DownloadManagerConfig.getAppContext().getPackageManager().getPackageInfo(str, 0) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isTaskInstalled(DownloadTaskRecord record) {
        if (record == null) {
            return false;
        }
        // The record's category is passed as the package name.
        return isPackageInstalledByName(record.getCategory(), record.getLevel(), record.getMessage());
    }

    public static boolean isAdInstalled(AdDownloadTask task) {
        if (task == null) {
            return false;
        }
        return isPackageInstalledByName(task.getPackageName(), task.getVersionCode(), task.getName());
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        if (context == null) {
            context = DownloadManagerConfig.getAppContext();
        }
        List<ResolveInfo> queryIntentActivities = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (queryIntentActivities == null || queryIntentActivities.size() <= 0) {
            return false;
        }
        return true;
    }

    /**
     * True when the archive at str matches the installed version of package str2, or when str2 is
     * installed at any version.
     */
    public static boolean isApkInstalled(Context context, String str, String str2) {
        return isApkMatchingInstalled(context, str, str2) || isPackageInstalled(context, str2);
    }

    /**
     * Requires the archive at str to exist, parse and declare package name str2, and its
     * versionCode to equal the installed one: archive 5 with installed 5 gives true, while
     * installed 6 or not installed gives false.
     */
    public static boolean isApkMatchingInstalled(Context context, String str, String str2) {
        PackageInfo packageArchiveInfo;
        if (context == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return false;
        }
        boolean z = false;
        try {
            File file = new File(str);
            if (file.exists() && (packageArchiveInfo = context.getPackageManager()
                    .getPackageArchiveInfo(file.getAbsolutePath(), 0)) != null && packageArchiveInfo.packageName
                    .equals(str2)) {
                int i = packageArchiveInfo.versionCode;
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(str2, 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (packageInfo != null) {
                    if (i == packageInfo.versionCode) {
                        z = true;
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return z;
    }

    /**
     * Takes the package name from the archive itself and returns true when the installed version
     * is at least the archive's: archive 5 with installed 6 is true, archive 7 with installed 6 is
     * false, and not installed is false.
     */
    public static boolean isApkUpToDate(Context context, String str) {
        if (context == null || str == null || TextUtils.isEmpty(str)) {
            return false;
        }
        boolean z = false;
        try {
            File file = new File(str);
            if (file.exists()) {
                PackageInfo packageArchiveInfo = context.getPackageManager()
                        .getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (packageArchiveInfo == null) {
                    return false;
                }
                String str2 = packageArchiveInfo.packageName;
                int i = packageArchiveInfo.versionCode;
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(str2, 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                if (packageInfo != null) {
                    if (i <= packageInfo.versionCode) {
                        z = true;
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return z;
    }

    /**
     * Returns null when the package has no launch entry; the context must not be null.
     */
    public static Intent getLaunchIntent(Context context, String str) {
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(str);
        if (launchIntentForPackage == null) {
            return null;
        }
        // The StringCrypto category is added only when the intent lacks it.
        if (!launchIntentForPackage
                .hasCategory(StringCrypto.decryptString(""))) {
            launchIntentForPackage
                    .addCategory(StringCrypto.decryptString(""));
        }
        // Clearing the package leaves any component the package manager set as the only narrowing
        // of the target.
        launchIntentForPackage.setPackage(null);
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // NEW_TASK lets the intent be started from a context that is not an Activity.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return launchIntentForPackage;
    }

    /**
     * Builds an intent from the given URI string with an action from StringCrypto; every path, a
     * successful start included, ends in a throw.
     */
    public static void openMarketPage(Context context, String str) throws a {
        if (context == null) {
            throw new a(4);
        } else if (TextUtils.isEmpty(str)) {
            throw new a(4);
        } else {
            Uri parse = Uri.parse(str);
            Intent intent = new Intent(StringCrypto.decryptString(""));
            intent.setData(parse);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!canResolveIntent(context, intent)) {
                // a(4, 1) means no activity resolves the URI, told apart from a(4, 2), where it
                // resolves but the ROM package is absent.
                throw new a(4, 1);
            }
            // The ROM name from RomUtils is tested as an installed package name; only then is the
            // intent pinned to it, given str under a StringCrypto key and started.
            String romName = RomUtils.getRomName();
            if (isPackageInstalled(context, romName)) {
                intent.putExtra(StringCrypto.decryptString(""), str);
                intent.setPackage(romName);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                // A started intent still throws, with code 3 and the ROM name.
                throw new a(3, 0, romName);
            }
            throw new a(4, 2, romName);
        }
    }

    // Every outcome, success included, is reported through the thrown exception.
    public static void installAd(Context context, String str, AdDownloadTask task) throws a {
        if (context == null) {
            throw new a(0);
        } else if (TextUtils.isEmpty(str)) {
            // openApp throws on every path, so its outcome, not the a(0) below, is what reaches
            // the caller.
            openApp(context, task);
            throw new a(0);
        } else {
            // installApk likewise throws on every path, so its result carries the outcome.
            installApk(context, str, task.getPackageName());
            throw new a(0);
        }
    }

    /**
     * Same flow as installAd, taking a bare package name instead of a task.
     */
    @Deprecated
    public static void startInstallByPackage(Context context, String str, String str2)
            throws a {
        if (context == null) {
            throw new a(0);
        } else if (TextUtils.isEmpty(str)) {
            openAppByPackage(context, str2);
            throw new a(0);
        } else {
            installApk(context, str, str2);
            throw new a(0);
        }
    }

    public static void openApp(Context context, AdDownloadTask task) throws a {
        if (context == null) {
            throw new a(0);
        } else if (!isAdInstalled(task)) {
            throw new a(0);
        } else {
            // Launch intent carries NEW_TASK, so startActivity also works from a non-Activity
            // context.
            Intent launchIntent = getLaunchIntent(context, task.getPackageName());
            if (launchIntent == null) {
                throw new a(0);
            }
            launchIntent
                    .putExtra(StringCrypto.decryptString(""), true);
            try {
                context.startActivity(launchIntent);
            } catch (Exception e) {
                // Any start failure collapses to a(0), losing the original exception.
                throw new a(0);
            }
            // Success is signalled by throwing code 2 with the package name.
            throw new a(2, 0, task.getPackageName());
        }
    }

    @Deprecated
    public static void openAppByPackage(Context context, String str) throws a {
        if (context == null) {
            throw new a(0);
        } else if (!isPackageInstalled(context, str)) {
            throw new a(0);
        } else {
            Intent launchIntent = getLaunchIntent(context, str);
            if (launchIntent == null) {
                throw new a(0);
            }
            launchIntent
                    .putExtra(StringCrypto.decryptString(""), true);
            try {
                context.startActivity(launchIntent);
            } catch (Exception e) {
                throw new a(0);
            }
            throw new a(2, 0, str);
        }
    }

    /**
     * Builds an intent with a StringCrypto action and str as its data and requires it to resolve
     * before anything is started.
     */
    public static void installApk(Context context, String str, String str2) throws a {
        if (context == null) {
            throw new a(0);
        }
        Uri parse = Uri.parse(str);
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setData(parse);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!canResolveIntent(context, intent)) {
            throw new a(0);
        }
        // On Android O and later the path goes to TTDelegateActivity.ccc and this intent is not
        // started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TTDelegateActivity.ccc(str);
        } else {
            intent.putExtra(StringCrypto.decryptString(""), str);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        // Both branches end by throwing code 1 with str2, even after a start.
        throw new a(1, 0, str2);
    }

    /**
     * Reads the target SDK of this app's own package; returns 0 if the lookup throws
     * NameNotFoundException.
     */
    public static int getTargetSdkVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter2.report(e);
            return 0;
        }
    }

    /**
     * The same algorithm name is used for the key spec and the Mac; an unknown algorithm or a bad
     * key throws to the caller.
     */
    public static byte[] computeHmac(byte[] data, byte[] key, String str) throws Exception {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, str);
        Mac instance = Mac.getInstance(str);
        instance.init(secretKeySpec);
        return instance.doFinal(data);
    }

    /**
     * Length 0 returns "" even for null input; null, empty or short strings come back unchanged,
     * and truncate("abcdef", 3) gives "abc".
     */
    public static String truncate(String str, int length) {
        if (length == 0) {
            return "";
        }
        if (TextUtils.isEmpty(str) || str.length() <= length) {
            return str;
        }
        return str.substring(0, length);
    }

    /**
     * Code 1006 counts as retryable on its own; codes 1023, 1039 and 1040 count only when the
     * message is non-empty and contains a StringCrypto substring; all other codes return false.
     */
    public static boolean isRetryableError(com.ss.android.socialbase.downloader.d.a exception) {
        int errorCode = exception.a();
        String errorMessage = exception.getMessage();
        if (errorCode == 1006) {
            return true;
        }
        if ((errorCode == 1023 || errorCode == 1039 || errorCode == 1040) && !TextUtils
                .isEmpty(errorMessage)) {
            return errorMessage.contains(StringCrypto.decryptString(""));
        }
        return false;
    }

    /**
     * True for either of two StringCrypto prefixes, otherwise defers to isSupportedUri, so four
     * prefixes are accepted in all.
     */
    public static boolean isMarketScheme(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(StringCrypto.decryptString(""))) {
            return true;
        }
        if (str.startsWith(StringCrypto.decryptString(""))) {
            return true;
        }
        return isSupportedUri(str);
    }

    public static boolean isSupportedUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.startsWith(StringCrypto.decryptString(""))) {
            return true;
        }
        return str.startsWith(StringCrypto.decryptString(""));
    }

    /**
     * Skips activities already finishing, so finish is not called twice.
     */
    public static void finishSafely(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Reads a separator-delimited list of models from settings and returns false when Build.MODEL
     * equals any entry ignoring case; an empty setting allows every model.
     */
    public static boolean isModelAllowed() {
        String str = Build.MODEL;
        String optString = DownloadManagerConfig.getSettings()
                .optString(StringCrypto.decryptString(""), "");
        if (!TextUtils.isEmpty(optString)) {
            String[] split = optString.split(StringCrypto.decryptString(""));
            if (split != null) {
                for (String str2 : split) {
                    // Empty entries, such as those from doubled separators, never match.
                    if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2) && str
                            .equalsIgnoreCase(str2)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
