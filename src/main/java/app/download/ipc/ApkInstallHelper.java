/*
 * Static helpers for installing a downloaded APK, plus related platform chores. startInstall looks
 * up the c object for a download id and has createInstallIntent build an intent, then starts it.
 * That intent either launches the installed app, when it is at least as new as the archive, or
 * installs the archive through a Uri from getFileUri. Listeners and the InstallDelegate from
 * AppDownloadHelper can veto the intent or replace it with their own dialog. Version checks
 * compare the archive's PackageInfo with the installed one using getSecurityFlags. The remaining
 * methods cover size text, file names, the download directory, JSON flags, status mapping, theme
 * colors and a cached notification channel.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.segment.c;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkInstallHelper {

    /**
     * Built once by createNotificationChannel and reused afterwards. It is assigned before the
     * channel is registered, so a failure while registering is not retried by later calls.
     */
    private static NotificationChannel notificationChannel;

    /**
     * Divides by the unit only when the unit is larger than 1, so byte counts are formatted
     * unchanged. For example, 1536 bytes with unit 1024 gives 1.5 before the fixed decimal pattern
     * is applied; a space and the unit name follow.
     */
    private static String formatWithUnit(long sizeBytes, long unitBytes, String unitName) {
        double value = unitBytes > 1 ? (double) sizeBytes / unitBytes : sizeBytes;
        return new DecimalFormat(StringCrypto.decryptString("")).format(value) + " " + unitName;
    }

    public static String formatFileSize(long sizeBytes) {
        // Powers of 1024 from 2^40 down to 1, checked largest first. units[i] is the label for
        // thresholds[i], so both arrays must keep the same length and order.
        long[] thresholds = {0x10000000000L, 0x40000000L, 0x100000, 0x400, 1};
        String[] units = {
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString(""),
            StringCrypto.decryptString("")
        };
        String result = null;
        // Zero and negative sizes skip the loop and get a fixed prefix joined with the smallest
        // unit label.
        if (sizeBytes < 1) {
            result = StringCrypto.decryptString("") + units[units.length - 1];
        } else {
            // The first threshold not above the size wins. For example, 3,145,728 bytes fails 2^40
            // and 2^30 but meets 2^20, giving 3.0 in the third unit. Because the last threshold is
            // 1, every positive size returns inside the loop.
            for (int i = 0; i < thresholds.length; i++) {
                if (sizeBytes >= thresholds[i]) {
                    return formatWithUnit(sizeBytes, thresholds[i], units[i]);
                }
            }
        }
        return result;
    }

    /**
     * Returns 1 when an activity was started. Returns 2 when the c object is missing, when its
     * cmo() is not the expected fixed value, or when a listener took over with its own dialog.
     * Returns 0 when no intent could be built or startActivity threw.
     */
    public static int startInstall(Context context, int downloadId, boolean confirm) {
        c downloadInfo = DownloadManager.getInstance(context).getDownloadInfo(downloadId);
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.cmo())
                || !downloadInfo.cmo().equals(StringCrypto.decryptString(""))) {
            return 2;
        }
        // One-element out parameter. createInstallIntent writes 1 into it when a listener reports
        // a dialog, which lets a null intent be told apart from a failure.
        int[] result = new int[]{0};
        Intent intent = createInstallIntent(context, downloadId, confirm, result);
        if (intent == null) {
            if (result != null && result.length == 1 && result[0] == 1) {
                return 2;
            }
            return 0;
        }
        // Only a DefaultInstallDelegate can turn off FLAG_ACTIVITY_NEW_DOCUMENT; any other
        // delegate, or none, gets both flags. FLAG_ACTIVITY_NEW_TASK is always added, since
        // starting an activity from a non-activity context requires it.
        boolean newTask = false;
        InstallDelegate installHelperConfig = AppDownloadHelper.getInstance().getInstallDelegate();
        if (installHelperConfig != null && installHelperConfig instanceof DefaultInstallDelegate) {
            newTask = ((DefaultInstallDelegate) installHelperConfig).shouldAddNewTask();
        } else {
            newTask = true;
        }
        intent.addFlags(newTask
                ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                : Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return 1;
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Flag value passed to every getPackageArchiveInfo and getPackageInfo call in this class. It
     * is 16384 when AppDownloadHelper asks for package info flags, otherwise 0.
     */
    public static int getSecurityFlags() {
        return AppDownloadHelper.getInstance().usePackageInfoFlags() ? 16384 : 0;
    }

    /**
     * Tries sources in order: the caller's UriResolver if one is given, otherwise the global
     * UriProvider, and only if that yields null the default. A non-null resolver that returns null
     * skips the UriProvider entirely. Returns null when every source fails.
     */
    public static Uri getFileUri(int downloadId, UriResolver uriResolver, Context context, String authority, File file) {
        Uri providedUri = null;
        if (uriResolver != null) {
            try {
                providedUri = uriResolver.resolveUri(authority, file.getAbsolutePath());
            } catch (Throwable e) {
                // falls back to the default uri below
            }
        } else {
            UriProvider uriProvider = AppDownloadHelper.getInstance().getUriProvider();
            if (uriProvider != null) {
                try {
                    providedUri = uriProvider.getUri(downloadId, authority, file.getAbsolutePath());
                } catch (Throwable e) {
                    // falls back to the default uri below
                }
            }
        }
        if (providedUri == null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !TextUtils.isEmpty(authority)) {
                    providedUri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    providedUri = Uri.fromFile(file);
                }
            } catch (Throwable e) {
                ErrorReporter2.report(e);
            }
        }
        return providedUri;
    }

    /**
     * Returns the intent to start, or null. dialogVisible[0] is written only when the method
     * reaches its end, so early returns leave the caller's value in place.
     */
    private static Intent createInstallIntent(Context context, int downloadId, boolean confirm, int[] dialogVisible) {
        Intent intent = null;
        c downloadInfo = DownloadManager.getInstance(context).getDownloadInfo(downloadId);
        if (downloadInfo == null || TextUtils.isEmpty(downloadInfo.cct())
                || TextUtils.isEmpty(downloadInfo.ccr())) {
            return null;
        }
        File file = new File(downloadInfo.cct(), downloadInfo.ccr());
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), getSecurityFlags());
        // When the device already has the archive's package at an equal or higher versionCode, the
        // app is launched rather than reinstalled. The launch intent stays null if the archive
        // cannot be parsed or the package has no launcher entry.
        boolean isInstalled = isApkNotOlder(context, downloadInfo.cct(), downloadInfo.ccr());
        boolean hasInstallDialog = false;
        if (isInstalled) {
            if (packageArchiveInfo != null) {
                intent = packageManager.getLaunchIntentForPackage(packageArchiveInfo.packageName);
            }
        } else {
            Uri fileUri = getFileUri(downloadId, DownloadManager.getInstance(context).getTaskState(downloadId), context, AppDownloadHelper.getInstance().getAuthority(), file);
            // Both a Uri and the file itself are required; a missing file returns null even when a
            // provider produced a Uri.
            if (fileUri == null || !file.exists()) {
                return null;
            }
            // The expected package from coc() differs from the one inside the archive, so
            // listeners receive event code 8 with both names. The global listener stops the
            // install by returning true from isReady(). A DefaultInstallDelegate whose isBlocked()
            // is true also stops it, but that check runs only when the task has its own listener.
            if (!TextUtils.isEmpty(downloadInfo.coc()) && packageArchiveInfo != null
                    && !packageArchiveInfo.packageName.equals(downloadInfo.coc())) {
                String apkContent1 = "";
                DownloadStatusListener2 downloadStatusListener = AppDownloadHelper.getInstance().getDownloadStatusListener();
                if (downloadStatusListener != null) {
                    downloadStatusListener.onError(downloadId, 8, downloadInfo.coc(), packageArchiveInfo.packageName,apkContent1);
                    if (downloadStatusListener.isReady()) {
                        return null;
                    }
                }
                TaskEventListener eventListener = DownloadManager.getInstance(context).getTaskConfig(downloadId);
                if (eventListener != null) {
                    eventListener.onEvent(8, downloadInfo, packageArchiveInfo.packageName,apkContent1);
                    InstallDelegate installHelperConfig = AppDownloadHelper.getInstance().getInstallDelegate();
                    if (installHelperConfig instanceof DefaultInstallDelegate && ((DefaultInstallDelegate) installHelperConfig).isBlocked()) {
                        return null;
                    }
                }
            }
            // On N and above, the read grant lets the receiving app open the provider Uri built
            // earlier.
            String mimeType = StringCrypto.decryptString("");
            intent = new Intent(StringCrypto.decryptString(""));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(fileUri, mimeType);
            // Both listeners are asked whether they show their own confirmation. If the task has a
            // listener, its answer overwrites the global one.
            DownloadStatusListener2 downloadStatusListener = AppDownloadHelper.getInstance().getDownloadStatusListener();
            if (downloadStatusListener != null) {
                hasInstallDialog = downloadStatusListener.onConfirm(downloadId, confirm);
            }
            TaskEventListener eventListener = DownloadManager.getInstance(context).getTaskConfig(downloadId);
            if (eventListener != null) {
                hasInstallDialog = eventListener.shouldRetry(confirm);
            }
        }
        // When a dialog is reported, the intent is dropped, and the 1 written here makes
        // startInstall return 2 instead of 0.
        dialogVisible[0] = hasInstallDialog ? 1 : 0;
        return hasInstallDialog ? null : intent;
    }

    /**
     * True when packageName equals the expected coc() value, or when the archive file holds that
     * package at exactly the installed versionCode. An empty name always gives false.
     */
    public static boolean isPackageInstalled(c downloadInfo, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        if (!TextUtils.isEmpty(downloadInfo.coc()) && packageName.equals(downloadInfo.coc())) {
            return true;
        }
        if (!TextUtils.isEmpty(downloadInfo.ccr()) && isInstalledVersionSame(DownloadManager2.getAppContext(), downloadInfo, packageName)) {
            return true;
        }
        return false;
    }

    /**
     * Matches only when the archive built from cct() and ccr() parses, its package name equals
     * packageName, and the installed versionCode is identical. A package that is not installed
     * leaves packageInfo null, so the result is false. Any exception is reported and yields false.
     */
    public static boolean isInstalledVersionSame(Context context, c downloadInfo, String packageName) {
        boolean versionSame = false;
        if (context == null) {
            return false;
        }
        File file;
        try {
            file = new File(downloadInfo.cct(), downloadInfo.ccr());
            if (file.exists()) {
                PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), getSecurityFlags());
                if (packageArchiveInfo == null) {
                    return false;
                }
                if (!packageArchiveInfo.packageName.equals(packageName)) {
                    return false;
                }
                int versionCode = packageArchiveInfo.versionCode;
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(packageName, getSecurityFlags());
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (packageInfo != null && versionCode == packageInfo.versionCode) {
                    versionSame = true;
                }
            }
        } catch (Exception e1) {
            ErrorReporter2.report(e1);
        }
        return versionSame;
    }

    /**
     * True only when the archive parses and its package is installed with a versionCode at least
     * as high. For example, archive 5 against installed 7 gives true, against installed 4 gives
     * false, and not installed at all gives false.
     */
    public static boolean isApkNotOlder(Context context, String apkFileDir, String apkFileName) {
        if (context == null || TextUtils.isEmpty(apkFileDir) || TextUtils.isEmpty(apkFileName)) {
            return false;
        }
        File file;
        try {
            file = new File(apkFileDir, apkFileName);
            PackageManager packageManager;
            if (file.exists()) {
                packageManager = context.getPackageManager();
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), getSecurityFlags());
                if (packageArchiveInfo == null) {
                    return false;
                }
                String packageName = packageArchiveInfo.packageName;
                int versionCode = packageArchiveInfo.versionCode;
                PackageInfo packageInfo = null;
                try {
                    packageInfo = packageManager.getPackageInfo(packageName, getSecurityFlags());
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (packageInfo != null && versionCode <= packageInfo.versionCode) {
                    return true;
                }
                return false;
            }
        } catch (Throwable e1) {
            ErrorReporter2.report(e1);
        }
        return false;
    }

    /**
     * Prefers the last path segment of the URL, then the given filename, then a fixed default. An
     * empty URL returns an empty string without consulting the others.
     */
    public static String resolveFileName(String url, String filename, String mimetype) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String result = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(result)) {
            if (TextUtils.isEmpty(filename)) {
                filename = StringCrypto.decryptString("");
            }
            result = filename;
        }
        // When the MIME type matches the fixed key, a fixed suffix is appended unless the name
        // already ends with it.
        if (isKeyMatch(mimetype)) {
            if (!result.endsWith(StringCrypto.decryptString(""))) {
                result = result + StringCrypto.decryptString("");
            }
        }
        return result;
    }

    /**
     * Returns the absolute path of an existing directory, or throws IllegalStateException. The
     * public downloads folder is chosen only when the external storage state equals a fixed value;
     * otherwise the app's internal files directory is used.
     */
    public static String getDownloadDir(Context context) {
        context = context.getApplicationContext();

        String storageState =  "";
        // Errors from the state query are swallowed, leaving storageState empty for the comparison
        // below.
        try{
            storageState = Environment.getExternalStorageState();
        }catch (NullPointerException|IncompatibleClassChangeError e){

        }
        File file;
        if (StringCrypto.decryptString("").equals(storageState)) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            file = context.getFilesDir();
        }
        if (file == null) {
            throw new IllegalStateException(StringCrypto.decryptString(""));
        }
        // An existing non-directory at the path, or a failed mkdirs, is fatal rather than falling
        // back to the other location.
        if (file.exists()) {
            if (!file.isDirectory()) {
                throw new IllegalStateException(file.getAbsolutePath() + StringCrypto.decryptString(""));
            }
        } else {
            if (!file.mkdirs()) {
                throw new IllegalStateException(StringCrypto.decryptString("") + file.getAbsolutePath());
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * True only when the JSON parses and the fixed key is present with the value true. Empty input
     * returns false, and malformed JSON is reported and then returns false.
     */
    public static boolean isJsonFlagSet(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject != null && jsonObject.optBoolean(StringCrypto.decryptString(""), false)) {
                return true;
            }
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return false;
    }

    /**
     * True when the first key is true or the second key is explicitly false. A missing second key
     * defaults to true, so it does not count; for example, {} gives false.
     */
    public static boolean isJsonFlagNotFalse(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject != null) {
                boolean primary = jsonObject.optBoolean(StringCrypto.decryptString(""), false);
                boolean secondary = !jsonObject.optBoolean(StringCrypto.decryptString(""), true);
                if (primary || secondary) return true;
            }
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return false;
    }

    /**
     * Same logic as isJsonFlagSet, with a separately supplied key string.
     */
    public static boolean isJsonFlagSetAlt(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject != null && jsonObject.optBoolean(StringCrypto.decryptString(""), false)) {
                return true;
            }
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }
        return false;
    }

    /**
     * Order matters. The exact values 0, -2 and 1 map first, to 0, 2 and 4. Then a code accepted
     * by isPositiveCode gives 1 and one accepted by isFatalError gives 3. Anything else gives 0.
     */
    public static int mapInstallStatus(int state) {
        if (state == 0) {
            return 0;
        }
        if (state == -2) {
            return 2;
        }
        if (state == 1) {
            return 4;
        }
        if (StatusCodes.isPositiveCode(state)) {
            return 1;
        }
        if (StatusCodes.isFatalError(state)) {
            return 3;
        }
        return 0;
    }

    /**
     * Null-safe equality with a fixed string; resolveFileName uses it to decide on the suffix.
     */
    public static boolean isKeyMatch(String value) {
        return !TextUtils.isEmpty(value) && value.equals(StringCrypto.decryptString(""));
    }

    /**
     * Requires API 21 or later and a non-null context. Compares a color resource looked up by name
     * with the first color of a styled-attribute lookup. Only index 0 of the TypedArray is read,
     * with 0 as its default, and any error gives false.
     */
    public static boolean isThemeColorEqual(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH || context == null) {
            return false;
        }
        TypedArray ta = null;
        try {
            int id = ResourceUtils.resolveResourceId(context, StringCrypto.decryptString(""));
            int majorColor = context.getResources().getColor(id);
            int[] attrs = new int[]{
                ResourceUtils.findResourceIdInPackage(context, StringCrypto.decryptString(""), StringCrypto.decryptString("")),
                ResourceUtils.findResourceIdInPackage(context, StringCrypto.decryptString(""), StringCrypto.decryptString(""))
            };
            ta = context.obtainStyledAttributes(ResourceUtils.lookupResourceId(context, StringCrypto.decryptString("")), attrs);
            int systemColor = ta.getColor(0, 0);
            if (majorColor == systemColor) {
                return true;
            }
        } catch (Throwable e) {
            return false;
        } finally {
            // The TypedArray is recycled on every path, including early returns and exceptions.
            if (ta != null) {
                try {
                    ta.recycle();
                } catch (Throwable th) {
                }
            }
        }
        return false;
    }

    /**
     * The channel has default importance, no sound and no badge, and is built only on the first
     * call. The returned string is computed the same way whether creation succeeded or not.
     */
    @TargetApi(26)
    public static String createNotificationChannel(@NonNull Context context) {
        try {
            if (notificationChannel == null) {
                String id = StringCrypto.decryptString("");
                String name = StringCrypto.decryptString("");
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                notificationChannel = new NotificationChannel(id, name, importance);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                // Failures here, such as a null NotificationManager, are reported but do not stop
                // the method from returning.
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCrypto.decryptString(""));
                notificationManager.createNotificationChannel(notificationChannel);
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
        return StringCrypto.decryptString("");
    }
}
