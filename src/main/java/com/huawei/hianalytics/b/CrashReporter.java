/*
 * Installs itself as the process-wide default uncaught-exception handler, turns each uncaught
 * throwable into JSON for up to two registered callbacks, then passes the throwable on to
 * whichever handler was installed before. A caller enables one or both report modes; each stores
 * its callback and flag and then runs init, which installs the handler only once. On a crash,
 * uncaughtException calls reportThrowable, which gathers package details into appInfo, builds the
 * crash text through buildCrashInfo, and feeds each enabled callback. The exception name and stack
 * trace travel from buildCrashInfo to the crash callback through shared fields, which are cleared
 * after that callback runs.
 */
package com.huawei.hianalytics.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;

public class CrashReporter implements Thread.UncaughtExceptionHandler {
    /**
     * Lazily created singleton; creation and init both lock on the class object.
     */
    private static CrashReporter instance;
    private ReportCallback crashCallback;
    private boolean crashEnabled;
    private Context context;
    /**
     * Handler found at init time; uncaught throwables are forwarded to it, and while it is null
     * nothing is reported or forwarded.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String exceptionName = "";
    private Map<String, String> appInfo = new HashMap<>();
    private boolean reportEnabled;
    /**
     * Exact class names whose crash text is suppressed; set by enableReport and reset to empty by
     * disableReport.
     */
    private String[] excludedExceptions = new String[0];
    private ReportCallback reportCallback;
    /**
     * Written together with exceptionName only when buildCrashInfo accepts a name, and read by the
     * crash-callback branch of reportThrowable.
     */
    private String stackTrace = "";

    public static CrashReporter getInstance() {
        CrashReporter crashReporter;
        synchronized (CrashReporter.class) {
            if (instance == null) {
                instance = new CrashReporter();
            }
            crashReporter = instance;
        }
        return crashReporter;
    }

    /**
     * Only the first call stores a context and installs the handler, so enabling both modes never
     * makes this instance its own previous handler; contexts from later calls are ignored.
     */
    private void init(Context context) {
        synchronized (CrashReporter.class) {
            if (this.context == null) {
                this.context = context;
                this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(this);
            }
        }
    }

    /**
     * Exact-match test of the class name against a fixed list; a match returns false, so nothing
     * is recorded for it.
     */
    private boolean isReportable(String str) {
        String[] skippedNames = new String[]{(StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString("")), (StringCrypto.decryptString(""))};
        for (int i = 0; i < skippedNames.length; i++) {
            if (str.equals(skippedNames[i])) {
                return false;
            }
        }
        return true;
    }

    private String formatThrowable(Throwable th) {
        return buildCrashInfo(th);
    }

    private void fillAppInfo(Context context) {
        try {
            // The package name is stored whenever the lookup succeeds; the version is stored only
            // when package info came back. On lookup failure the map keeps whatever earlier calls
            // put there.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 1);
            this.appInfo.put(StringCrypto.decryptString(""), context.getPackageName());
            if (packageInfo != null) {
                String str = packageInfo.versionName == null ? StringCrypto.decryptString("") : packageInfo.versionName;
                this.appInfo.put(StringCrypto.decryptString(""), str);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    /**
     * Uses the frames of the direct cause when there is one, else the throwable's own frames, one
     * trimmed frame per line; causes deeper than the first are not followed.
     */
    private String getCauseStackTrace(Throwable th) {
        StringBuffer stringBuffer = new StringBuffer();
        th = th.getCause() != null ? th.getCause() : th;
        if (th == null) {
            return stringBuffer.toString();
        }
        for (StackTraceElement stackTraceElement : th.getStackTrace()) {
            stringBuffer.append(stackTraceElement.toString().trim());
            stringBuffer.append("\n");
        }
        return stringBuffer.toString();
    }

    /**
     * Exclusions are checked before the fixed skip list, and neither path touches the shared
     * fields. For a reportable NullPointerException whose cause has two frames, the result is
     * "java.lang.NullPointerException\n" followed by both frames, each ending in a newline.
     */
    private String buildCrashInfo(Throwable th) {
        String name = th.getClass().getName();
        Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String[] strArr = this.excludedExceptions;
        // Excluded exception classes produce no crash text
        for (String excluded : strArr) {
            if (name.equals(excluded)) {
                return StringCrypto.decryptString("");
            }
        }
        if (isReportable(name)) {
            this.exceptionName = name;
            this.stackTrace = getCauseStackTrace(th);
            return name + "\n" + this.stackTrace;
        }
        return StringCrypto.decryptString("");
    }

    public void enableCrashReport(Context context, ReportCallback reportCallback) {
        this.crashCallback = reportCallback;
        this.crashEnabled = true;
        init(context);
    }

    public void enableReport(Context context, String[] strArr, ReportCallback reportCallback) {
        this.reportCallback = reportCallback;
        // Cloned so later edits to the caller's array cannot change the exclusions.
        this.excludedExceptions = strArr.clone();
        this.reportEnabled = true;
        init(context);
    }

    /**
     * Returns false only for a null throwable; otherwise true even when neither mode is enabled.
     */
    public boolean reportThrowable(Throwable th) {
        if (th == null) {
            return false;
        }
        fillAppInfo(this.context);
        String formatThrowable = formatThrowable(th);
        String str = this.appInfo.get(StringCrypto.decryptString(""));
        String str2 = this.appInfo.get(StringCrypto.decryptString(""));
        JSONObject jSONObject;
        // If a put fails, the partly filled object is still handed to the callback.
        if (this.reportEnabled) {
            jSONObject = new JSONObject();
            try {
                jSONObject.put(StringCrypto.decryptString(""), str);
                jSONObject.put(StringCrypto.decryptString(""), str2);
                jSONObject.put(StringCrypto.decryptString(""), formatThrowable.replaceAll(StringCrypto.decryptString(""), " "));
                jSONObject.put(StringCrypto.decryptString(""), Build.VERSION.RELEASE);
            } catch (JSONException e) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            this.reportCallback.onReport(jSONObject);
        }
        // The crash JSON uses the fields set by buildCrashInfo; clearing them afterwards stops a
        // later excluded or skipped exception from resending the previous trace.
        if (this.crashEnabled) {
            jSONObject = new JSONObject();
            try {
                jSONObject.put(StringCrypto.decryptString(""), this.exceptionName);
                jSONObject.put(StringCrypto.decryptString(""), this.stackTrace);
            } catch (JSONException e2) {
                Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            this.crashCallback.onReport(jSONObject);
            this.exceptionName = "";
            this.stackTrace = "";
        }
        return true;
    }

    public void disableReport() {
        Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        this.reportEnabled = false;
        this.excludedExceptions = new String[0];
    }

    public void disableCrashReport() {
        this.crashEnabled = false;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        // Reporting needs both a previous handler and a stored context; the previous handler
        // receives the throwable whether or not reporting succeeded.
        if (this.defaultHandler != null) {
            if (this.context != null) {
                Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                if (reportThrowable(th)) {
                    Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
            this.defaultHandler.uncaughtException(thread, th);
        }
    }
}
