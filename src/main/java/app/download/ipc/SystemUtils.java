package app.download.ipc;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * System helpers of the app, and the sync code's small ones.
 */
public class SystemUtils {
    private static int versionCodeCache = -1;
    private static final String packageName = StringCrypto.decryptString("");
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Calendar startCalendar = Calendar.getInstance();
    private static final Calendar endCalendar = Calendar.getInstance();

    public static String formatDate(String pattern, Long time) {
        return (new SimpleDateFormat(pattern)).format(new Date(time));
    }

    public static String getChannelId(Context context) {
        String identifier = PermanentIdentifier.getIdentifier(context, AppContext.isTestMode());
        return TextUtils.isEmpty(identifier) ? "" : identifier;
    }

    public static String getAndroidId(Context context) {
        String androidId = null;

        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringCrypto.decryptString(""));
        } catch (Exception e) {
            ;
        }

        return androidId;
    }

    public static boolean launchActivity(Context context, String targetPackage, String className, String action, String data, Bundle extras) {
        Intent intent = new Intent();
        boolean hasPackage = !TextUtils.isEmpty(targetPackage);
        boolean hasClassName = !TextUtils.isEmpty(className);
        boolean hasAction = !TextUtils.isEmpty(action);
        boolean hasData = !TextUtils.isEmpty(data);
        boolean hasExtras = !extras.isEmpty();
        if (hasPackage && !hasAction && !hasData) {
            intent = context.getPackageManager().getLaunchIntentForPackage(targetPackage);
            if (intent == null) {
                return false;
            }
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (hasPackage) {
                if (hasClassName) {
                    intent.setComponent(new ComponentName(targetPackage, className));
                } else {
                    intent.setPackage(targetPackage);
                }
            }

            if (hasAction) {
                intent.setAction(action);
            }

            if (hasData) {
                intent.setData(Uri.parse(data));
            }

            if (hasExtras) {
                intent.putExtras(extras);
            }
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Whether the app is built debuggable. */
    public static boolean isDebuggable(Context context) {
        return context != null
                && (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static int getVersionCode(Context context) {
        try {
            if (versionCodeCache == -1) {
                versionCodeCache = context.getPackageManager().getPackageInfo(AppContext.getContext().getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        return versionCodeCache;
    }

    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;

        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(StringCrypto.decryptString(""));
        } catch (IllegalArgumentException e) {
            return false;
        } catch (Exception e) {
            return false;
        }

        if (connectivityManager == null) {
            return false;
        } else {
            try {
                available = connectivityManager.getActiveNetworkInfo() != null;
                return available;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static boolean isAppUpdated(@NonNull Context context) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            boolean updated = packageInfo.firstInstallTime != packageInfo.lastUpdateTime;
            return updated;
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return false;
        }
    }

    public static int getSystemInt(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        int value = 0;

        try {
            value = Settings.System.getInt(contentResolver, StringCrypto.decryptString(""));
        } catch (Settings.SettingNotFoundException e) {
            ErrorReporter2.report(e);
        }

        return value;
    }

    public static void setSystemInt(Context context, int value) {
        ContentResolver contentResolver = context.getContentResolver();
        Settings.System.putInt(contentResolver, StringCrypto.decryptString(""), value);
    }

    public static String formatDuration(long millis) {
        millis /= 1000L;
        int hours = (int) (millis / 3600L);
        int minutes = (int) ((millis - (long) (hours * 3600)) / 60L);
        int seconds = (int) (millis % 60L);
        StringBuilder builder = (new StringBuilder()).append(hours).append(StringCrypto.decryptString(""));
        Object part;
        if (minutes < 10) {
            part = StringCrypto.decryptString("") + minutes;
        } else {
            part = minutes;
        }

        builder = builder.append(part).append(StringCrypto.decryptString(""));
        if (seconds < 10) {
            part = StringCrypto.decryptString("") + seconds;
        } else {
            part = seconds;
        }

        return builder.append(part).toString();
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5F);
    }

    public static int pxToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5F);
    }

    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5F);
    }

    public static String readAssetText(String fileName) {
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;

        try {
            streamReader = new InputStreamReader(AppContext.getContext().getResources().getAssets().open(fileName));
            bufferedReader = new BufferedReader(streamReader);
            StringBuilder builder = new StringBuilder();

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }

            return builder.toString();
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return null;
        } finally {
            if (streamReader != null) {
                try {
                    streamReader.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
        }
    }

    public static boolean isAppOpAllowed(Context context) {
        boolean allowed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uid = context.getApplicationInfo().uid;
            String appPackageName = context.getApplicationContext().getPackageName();
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringCrypto.decryptString(""));

            try {
                // Looks up the op check method and the op constant by reflection
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkMethod = appOpsClass.getMethod(StringCrypto.decryptString(""), int.class, int.class, String.class);
                int op = (Integer) appOpsClass.getDeclaredField(StringCrypto.decryptString("")).get(Integer.class);
                int mode = (Integer) checkMethod.invoke(appOpsManager, op, uid, appPackageName);
                if (mode != AppOpsManager.MODE_ALLOWED) {
                    allowed = false;
                }
            } catch (ClassNotFoundException e) {
                ErrorReporter2.report(e);
            } catch (NoSuchMethodException e) {
                ErrorReporter2.report(e);
            } catch (NoSuchFieldException e) {
                ErrorReporter2.report(e);
            } catch (IllegalAccessException e) {
                ErrorReporter2.report(e);
            } catch (InvocationTargetException e) {
                ErrorReporter2.report(e);
            }
        }

        return allowed;
    }

    public static void copyAssetToStorage(String fileName, String dirPath, boolean overwrite) {
        if (dirPath == null) {
            dirPath = Environment.getExternalStorageDirectory().getPath();
        }

        final String dstFileName = fileName;
        final String dstDirPath = dirPath;
        File targetFile = new File(dstDirPath, dstFileName);
        if (overwrite || !targetFile.exists()) {
            final File outFile = targetFile;
            Thread copyThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream input = AppContext.getContext().getAssets().open(dstFileName);
                        FileOutputStream output = new FileOutputStream(outFile);
                        byte[] buffer = new byte[8192];

                        int read;
                        try {
                            while ((read = input.read(buffer)) != -1) {
                                output.write(buffer, 0, read);
                            }
                        } finally {
                            output.flush();
                            output.close();
                            input.close();
                        }
                    } catch (IOException e) {
                        AppContext.logError(StringCrypto.decryptString(""));
                    }
                }
            });
            copyThread.start();
        }
    }

    public static String getProcessNameByPid(Context context, int pid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        } else {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();

            ActivityManager.RunningAppProcessInfo info;
            do {
                if (!iterator.hasNext()) {
                    return null;
                }

                info = iterator.next();
            } while (info.pid != pid);

            return info.processName;
        }
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        PackageManager packageManager = context.getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorReporter2.report(e);
        }

        return versionName;
    }

    public static boolean hasAsset(String fileName) {
        AssetManager assets = AppContext.getContext().getAssets();
        boolean found = false;

        String[] names;
        try {
            names = assets.list("");
        } catch (IOException e) {
            ErrorReporter2.report(e);
            return false;
        }

        for (int i = 0; i < names.length; ++i) {
            if (names[i].equals(fileName.trim())) {
                found = true;
            }
        }

        return found;
    }

    public static String getMd5Short(String text) {
        String hash = md5(text);
        if (TextUtils.isEmpty(hash)) {
            return hash;
        } else {
            return hash.length() >= 32 ? hash.substring(8, 24) : hash;
        }
    }

    public static String md5(String text) {
        String hash = text;

        try {
            MessageDigest digest = MessageDigest.getInstance(StringCrypto.decryptString(""));
            digest.update(text.getBytes());
            hash = (new BigInteger(1, digest.digest())).toString(16);
            if (hash.length() < 32) {
                StringBuilder builder = new StringBuilder(hash);

                // Left-pad with zeros to 32 hex digits
                for (int i = 0; i < 32 - hash.length(); ++i) {
                    builder.insert(0, 0);
                }

                hash = builder.toString();
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        return hash;
    }

    public static int daysBetween(long startMillis, long endMillis) {
        startCalendar.setTimeInMillis(startMillis);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.setTimeInMillis(endMillis);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        // Rounded so that days shortened or lengthened by daylight saving still count as whole days
        return Math.round((float) ((endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis()) * 1L) * 1.0F / 8.64E7F);
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
        return telephonyManager != null ? telephonyManager.getNetworkOperator() : "";
    }

    public static String getSimOperator(Context context) {
        String operator = "";
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
        if (telephonyManager != null) {
            try {
                if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    operator = telephonyManager.getSimOperator();
                }
            } catch (Exception e) {
                ;
            }
        }

        return operator;
    }

    public static String getActiveNetworkType() {
        ConnectivityManager connectivityManager;
        try {
            Context context = AppContext.getContext();
            if (context == null) {
                return null;
            }

            connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
        } catch (IllegalArgumentException e) {
            return null;
        }

        if (connectivityManager == null) {
            return null;
        } else {
            NetworkInfo networkInfo;
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {
                return null;
            }

            return networkInfo == null ? null : networkInfo.getTypeName();
        }
    }

    public static boolean isWifiConnected() {
        Context context = AppContext.getContext();

        ConnectivityManager connectivityManager;
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(StringCrypto.decryptString(""));
        } catch (IllegalArgumentException e) {
            return false;
        } catch (Exception e) {
            return false;
        }

        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo;
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (Exception e) {
                return false;
            }

            return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isSystemApp(Context context) {
        return (context.getApplicationInfo().flags & 1) > 0;
    }

    public static int getScreenHeight(@NonNull Context context) {
        int height = 0;
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(StringCrypto.decryptString(""));
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(metrics);
                height = metrics.heightPixels;
            } else {
                try {
                    Class.forName(StringCrypto.decryptString("")).getMethod(StringCrypto.decryptString(""), DisplayMetrics.class).invoke(display, metrics);
                    height = metrics.heightPixels;
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        } else {
            height = context.getResources().getDisplayMetrics().heightPixels;
        }

        return height;
    }

    public static int getScreenWidth(@NonNull Context context) {
        int width = 0;
        WindowManager windowManager = (WindowManager) context.getApplicationContext().getSystemService(StringCrypto.decryptString(""));
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display == null) {
                return 0;
            }

            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(metrics);
                width = metrics.widthPixels;
            } else {
                try {
                    Class.forName(StringCrypto.decryptString("")).getMethod(StringCrypto.decryptString(""), DisplayMetrics.class).invoke(display, metrics);
                    width = metrics.widthPixels;
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        } else {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }

        return width;
    }

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(StringCrypto.decryptString(""));
        boolean screenOn = true;
        if (powerManager != null) {
            try {
                screenOn = powerManager.isScreenOn();
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }

        return screenOn;
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(StringCrypto.decryptString(""));
        return keyguardManager != null ? keyguardManager.inKeyguardRestrictedInputMode() : false;
    }

    public static String getSerialNumber(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return StringCrypto.decryptString("");
        } else {
            String serial = Build.SERIAL;
            if (StringCrypto.decryptString("").equals(serial)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ActivityCompat.checkSelfPermission(context, StringCrypto.decryptString("")) == 0) {
                        serial = Build.getSerial();
                    } else {
                        serial = getSystemProperty(StringCrypto.decryptString(""));
                    }
                } else {
                    serial = getSystemProperty(StringCrypto.decryptString(""));
                }
            }

            return serial;
        }
    }

    public static String getImei(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return StringCrypto.decryptString("");
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
            if (telephonyManager == null) {
                return StringCrypto.decryptString("");
            } else {
                String imei;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (ActivityCompat.checkSelfPermission(context, StringCrypto.decryptString("")) == 0) {
                        imei = String.valueOf(telephonyManager.getImei());
                    } else {
                        imei = StringCrypto.decryptString("");
                    }
                } else {
                    try {
                        imei = telephonyManager.getDeviceId();
                    } catch (Exception e) {
                        return StringCrypto.decryptString("");
                    }
                }

                return imei;
            }
        }
    }

    public static String getSystemProperty(String key) {
        String value;
        try {
            Method method = Build.class.getDeclaredMethod(StringCrypto.decryptString(""), String.class);
            method.setAccessible(true);
            value = String.valueOf(method.invoke(Build.class, key));
            if (StringCrypto.decryptString("").equals(value)) {
                return StringCrypto.decryptString("");
            }
        } catch (Exception e) {
            return StringCrypto.decryptString("");
        }

        return value;
    }

    private SystemUtils() {
    }

    /** Ends an open transaction, if any, without throwing. */
    static void endTransactionQuietly(SQLiteDatabase db) {
        if (db == null) {
            return;
        }
        try {
            if (db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Exception e) {
            ErrorLogger.logThrowable(e);
        }
    }

    /** The type of the active network (ConnectivityManager.TYPE_*), or -1 when offline or unknown. */
    static int getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info == null || !info.isConnected() ? -1 : info.getType();
        } catch (Exception e) {
            return -1;
        }
    }
}
