package app.download.ipc;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

public class LogUtil4 {

    public static final String NULL_TEXT = StringCrypto.decryptString("");

    private static final String DEFAULT_MESSAGE = StringCrypto.decryptString("");

    private static final String ARG_PREFIX = StringCrypto.decryptString("");

    private static final String NULL_VALUE = StringCrypto.decryptString("");

    private static final String DEFAULT_TAG = StringCrypto.decryptString("");

    private static final String CLASS_NAME_SUFFIX = StringCrypto.decryptString("");

    private static boolean enabled = true;

    public static final String SYSTEM_PROPERTY = System.getProperties().getProperty(StringCrypto.decryptString(""));

    public static final int LEVEL_VERBOSE = 1;

    public static final int LEVEL_DEBUG = 2;

    public static final int LEVEL_INFO = 3;

    public static final int LEVEL_WARN = 4;

    public static final int LEVEL_ERROR = LEVEL_WARN + 1;

    public static final int LEVEL_WARN_SECONDARY = 4;

    private static final int LEVEL_ERROR_SECONDARY = 5;

    public static final int LEVEL_WTF = LEVEL_ERROR_SECONDARY + 1;

    private static boolean useDefaultTag = true;

    private static String customTag;

    public static void setEnabled(boolean flag) {

        enabled = flag;
    }

    public static void setConfig(boolean enable, @Nullable String tag) {

        enabled = enable;

        customTag = tag;

        useDefaultTag = TextUtils.isEmpty(customTag);
    }

    public static void v() {

        logInternal(LEVEL_VERBOSE, null, DEFAULT_MESSAGE);
    }

    public static void v(Object message) {

        logInternal(LEVEL_VERBOSE, null, message);
    }

    public static void v(String tag, Object... args ) {

        logInternal(LEVEL_VERBOSE, tag, args);
    }

    public static void d() {

        logInternal(LEVEL_DEBUG, null, DEFAULT_MESSAGE);
    }

    public static void d(Object message) {

        logInternal(LEVEL_DEBUG, null, message);
    }

    public static void d(String tag, Object... args ) {

        logInternal(LEVEL_DEBUG, tag, args);
    }

    public static void i() {

        logInternal(LEVEL_INFO, null, DEFAULT_MESSAGE);
    }

    public static void i(Object message) {

        logInternal(LEVEL_INFO, null, message);
    }

    public static void i(String tag, Object... args ) {

        logInternal(LEVEL_INFO, tag, args);
    }

    public static void w() {

        logInternal(LEVEL_WARN, null, DEFAULT_MESSAGE);
    }

    public static void w(Object message) {

        logInternal(LEVEL_WARN, null, message);
    }

    public static void w(String tag, Object... args ) {

        logInternal(LEVEL_WARN, tag, args);
    }

    public static void e() {

        logInternal(LEVEL_ERROR, null, DEFAULT_MESSAGE);
    }

    public static void e(Object message) {

        logInternal(LEVEL_ERROR, null, message);
    }

    public static void e(String tag, Object... args ) {

        logInternal(LEVEL_ERROR, tag, args);
    }

    private static void logInternal(int level, String tag, Object... args) {

        if (!enabled) {

            return;
        }

        String[] contents = resolveTagAndMessage(tag, args);

        tag = contents[0];

        String msg = contents[1];

        String headString = contents[2];

        switch (level) {

            case LEVEL_VERBOSE: {

                logChunked(level, tag, headString + msg);

                break;
            }

            case LEVEL_DEBUG:
            case LEVEL_INFO:
            case LEVEL_WARN:
            case LEVEL_ERROR_SECONDARY:
            case LEVEL_WTF: {

                logChunked(level, tag, headString + msg);

                break;
            }

            default: {
            }
        }
    }

    // Splits long messages into segments of at most 4000 characters
    private static void logChunked(int level, String tag, String msg) {

        int segmentSize = 4 * 1000;

        int segmentCount = msg.length() / segmentSize;

        if (segmentCount > 0) {

            int start = 0;

            for (int i = 0; i < segmentCount; i++) {

                int end = start + segmentSize;

                printLog(level, tag, msg.substring(start, end));

                start = end;
            }

            printLog(level, tag, msg.substring(start, msg.length()));

        } else {

            printLog(level, tag, msg);
        }
    }

    private static void printLog(int level, String tag, String msg) {

        switch (level) {

            case LEVEL_VERBOSE: {

                Log.v(tag, msg);

                break;
            }

            case LEVEL_DEBUG: {

                Log.d(tag, msg);

                break;
            }

            case LEVEL_INFO: {

                Log.i(tag, msg);

                break;
            }

            case LEVEL_WARN: {

                Log.w(tag, msg);

                break;
            }

            case LEVEL_ERROR_SECONDARY: {

                Log.e( tag, msg);

                break;
            }

            case LEVEL_WTF: {

                Log.wtf(tag, msg);

                break;
            }
        }
    }

    private static String[] resolveTagAndMessage(String tag, Object... objects) {

        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();

        int index = 5;

        for (int i = index; i < stackTraceElements.length; i++) {

            StackTraceElement element = stackTraceElements[i];

            if (!element.getFileName().contains(StringCrypto.decryptString("") ) ) {

                index = i;
                break;
            }

            continue;
        }

        StackTraceElement element = stackTraceElements[index];

        String className = element.getClassName();

        String[] classNameInfo = className.split(StringCrypto.decryptString(""));

        if (classNameInfo.length > 0) {

            className = classNameInfo[classNameInfo.length - 1] + CLASS_NAME_SUFFIX;
        }

        if (className.contains(StringCrypto.decryptString(""))) {

            className = className.split(StringCrypto.decryptString(""))[0]
                    + CLASS_NAME_SUFFIX;
        }

        String methodName = element.getMethodName();

        int lineNum = element.getLineNumber();

        lineNum = lineNum < 0 ? 0 : lineNum;

        String methodNameShort = methodName.substring(0, 1).toUpperCase(Locale.US)
                + methodName.substring(1);

        String msg = objects == null ? NULL_TEXT : formatArgs(objects);

        tag = tag == null ? className : tag;

        if (useDefaultTag && TextUtils.isEmpty(tag)) {
            tag = DEFAULT_TAG;
        } else if (!useDefaultTag) {
            tag = customTag;
        }

        String head = StringCrypto.decryptString("")
                + className
                + StringCrypto.decryptString("")
                + lineNum
                + StringCrypto.decryptString("") + methodNameShort
                + StringCrypto.decryptString("");

        return new String[] {
            tag, msg, head
        };
    }

    private static String formatArgs(Object... args) {

        String msg;

        if (args.length > 1) {

            final StringBuilder sb = new StringBuilder();

            sb.append("\n");

            for (int i = 0; i < args.length; i++) {

                final Object obj = args[i];

                if (obj == null) {

                    sb.append(ARG_PREFIX)
                            .append(StringCrypto.decryptString(""))
                            .append(i)
                            .append(StringCrypto.decryptString("")).append(StringCrypto.decryptString("")).append(NULL_VALUE).append("\n");

                } else {

                    sb.append(ARG_PREFIX)
                            .append(StringCrypto.decryptString(""))
                            .append(i)
                            .append(StringCrypto.decryptString("")).append(StringCrypto.decryptString(""))
                            .append(obj.toString()).append("\n");
                }
            }

            msg = sb.toString();

        } else {

            Object obj = args[0];

            msg = obj == null ? NULL_VALUE : obj.toString();
        }

        return msg;
    }

}
