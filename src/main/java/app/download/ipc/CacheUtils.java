package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Helpers of the crash reporter: where its files live, the crash record of an uncaught exception, and
 * the upload of a saved record.
 */
class CacheUtils {

    static File getCacheDir(Context context) {
        File dir = new File(context.getFilesDir(), StringCrypto.decryptString(""));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    static String getDumpPath(Context context) {
        File dir = new File(getCacheDir(context), "native");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    static JSONObject collect(Context context, Thread thread, Throwable ex) throws JSONException {
        JSONObject json = new JSONObject();
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        ex.printStackTrace(printer);
        printer.flush();
        json.put("data", writer.toString());
        json.put("thread", thread == null ? "" : thread.getName());
        json.put("package", context.getPackageName());
        json.put("is_crash", 1);
        json.put("timestamp", System.currentTimeMillis());
        return json;
    }

    /** Posts a saved record with the extra info as query values; true when the server took it. */
    static boolean sendCachedEvent(String body, Map<String, Object> extra) {
        String url = StringCrypto.decryptString("");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(body)) {
            return false;
        }
        HttpURLConnection connection = null;
        OutputStream out = null;
        try {
            StringBuilder builder = new StringBuilder(url);
            if (extra != null) {
                char sep = url.indexOf('?') < 0 ? '?' : '&';
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    builder.append(sep).append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8"))
                            .append('=').append(java.net.URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    sep = '&';
                }
            }
            connection = (HttpURLConnection) new URL(builder.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.flush();
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            return false;
        } finally {
            closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
