/*
 * Turns a crashed thread and its throwable into text right away, in the constructor. buildDetails
 * writes device and app facts, then walks the throwable's cause chain. In one pass, that walk
 * fills both the full stack trace and a one-line summary. The results are kept in a Details
 * holder. Its report is the device block, a newline, then the stack trace. The stack trace is also
 * kept on its own, and the summary names the deepest cause or the throwable itself.
 */
package app.download.ipc;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

public class CrashReport2 {

    private Context context;
    private final Thread thread;
    private final Throwable throwable;
    private Details details;

    public CrashReport2(Context context, Thread thread, Throwable throwable) {
        this.context = context;
        this.thread = thread;
        this.throwable = throwable;
        // The details are built last because appendDeviceInfo reads context and thread, and
        // appendStackTrace reads throwable. Those fields must be assigned first.
        this.details = buildDetails();
    }

    public Thread getThread() {
        return thread;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getReport() {
        return details.report;
    }

    public String getSummary() {
        return details.summary;
    }

    public Details getDetails() {
        return details;
    }

    private Details buildDetails() {
        StringBuilder deviceInfoBuilder = new StringBuilder();
        appendDeviceInfo(deviceInfoBuilder);

        StringBuilder summaryBuilder = new StringBuilder();

        StringBuilder stackTraceBuilder = new StringBuilder();
        appendStackTrace(stackTraceBuilder, summaryBuilder);

        // append changes deviceInfoBuilder in place, so reportBuilder is the same builder, now
        // holding device info, a newline and the stack trace.
        StringBuilder reportBuilder = deviceInfoBuilder.append("\n").append(stackTraceBuilder);
        return new Details(reportBuilder.toString(), summaryBuilder.toString(), stackTraceBuilder.toString());
    }

    private void appendStackTrace(StringBuilder stringBuilder, StringBuilder summaryBuilder) {

        Throwable closestRootCause = null;
        Throwable currentException = throwable;
        // Append the full stack trace through all of the exception's causes
        while (currentException != null) {
            // closestRootCause is null only on the first pass. The outermost throwable gets one
            // header label, and each cause below it gets the other.
            if (closestRootCause == null) {
                appendLine(stringBuilder, StringCrypto.decryptString("") + currentException.getClass().getName(),
                        currentException.getMessage());
            } else {
                appendLine(stringBuilder, StringCrypto.decryptString("") + currentException.getClass().getName(),
                        currentException.getMessage());
            }
            for (StackTraceElement element : currentException.getStackTrace()) {
                stringBuilder.append(StringCrypto.decryptString("") + element.toString() + "\n");
            }

            // After the loop ends, closestRootCause holds the last non-null link. For A caused by
            // B caused by C, three headers are written and it ends as C.
            closestRootCause = currentException;
            currentException = currentException.getCause();
        }
        try {
            // Build the summary string with the root cause class, or the throwable class and message
            if (throwable != null) {
                // A throwable with a cause is summarised by the deepest cause's class name only.
                // One without a cause gets its own class name, plus its message when that is not
                // null. A null throwable leaves the summary empty.
                if (throwable.getCause() != null && closestRootCause != null) {
                    summaryBuilder.append(StringCrypto.decryptString(""));
                    summaryBuilder.append(closestRootCause.getClass().getName());
                } else {
                    summaryBuilder.append(throwable.getClass().getName());
                    if (throwable.getMessage() != null) {
                        summaryBuilder.append(StringCrypto.decryptString(""));
                        summaryBuilder.append(throwable.getMessage());
                    }
                }
            }

        } catch (Exception e2) {
            ErrorReporter2.report(e2);
        }
    }

    private void appendDeviceInfo(StringBuilder stringBuilder) {
        // Device and app information
        appendLine(stringBuilder, StringCrypto.decryptString(""), Build.MANUFACTURER);
        appendLine(stringBuilder, StringCrypto.decryptString(""), Build.MODEL);
        appendLine(stringBuilder, StringCrypto.decryptString(""), Build.VERSION.RELEASE);
        appendLine(stringBuilder, StringCrypto.decryptString(""), Build.CPU_ABI);
        appendLine(stringBuilder, StringCrypto.decryptString(""), Build.CPU_ABI2);


        String packageName = context.getPackageName();
        appendLine(stringBuilder, StringCrypto.decryptString(""), packageName);

        PackageInfo packageInfo = getPackageInfo(packageName);
        appendLine(stringBuilder, StringCrypto.decryptString(""), packageInfo.versionCode);

        appendLine(stringBuilder, StringCrypto.decryptString(""), isSystemApp());
        // The thread name line is written only when a thread was given.
        if (thread != null) {
            appendLine(stringBuilder, StringCrypto.decryptString(""), thread.getName());
        }
    }

    private boolean isSystemApp() {
        // The mask keeps only the FLAG_SYSTEM bit, so any non-zero result means the app carries
        // that flag.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) > 0;
    }

    private PackageInfo getPackageInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Flags 0 asks the package manager for basic package info only. Any exception, such as
            // an unknown package name, is passed to ErrorReporter2, and null is returned.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e3) {
            ErrorReporter2.report(e3);
        }
        return packageInfo;
    }

    private void appendLine(StringBuilder stringBuilder, String key, Object value) {
        // StringBuilder.append(Object) writes a null value as the text null, so a missing value
        // never stops a line being written.
        stringBuilder.append(key).append(StringCrypto.decryptString("")).append(value).append("\n");
    }

    /**
     * This is an inner class with a private constructor, so only CrashReport2 creates it. The
     * outer getReport and getSummary read its fields directly.
     */
    class Details {

        private String report;
        private String summary;
        private String stackTrace;

        private Details(String report, String summary, String stackTrace) {
            this.report = report;
            this.summary = summary;
            this.stackTrace = stackTrace;
        }

        public String getReport() {
            return report;
        }

        public String getSummary() {
            return summary;
        }

        public String getStackTrace() {
            return stackTrace;
        }
    }
}
