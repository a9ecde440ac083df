/*
 * Sends a device's language, channel and OAID to a server, each only until the server accepts it.
 * report checks its prerequisites and a 20-minute throttle. collectAndUpload then keeps only the
 * values whose preference flag is still empty. upload runs on a single background thread and sends
 * those values as a JSON PUT carrying the auth token. On a 200 reply whose status field is 0, it
 * writes the flags so the same values are not sent again. The singleton keeps the preferences,
 * last check time, executor and HTTP client for all calls.
 */
package app.download.ipc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoUploader {
    /**
     * Path appended to the URL after the session id.
     */
    private static final String uploadPath = StringCrypto.decryptString("");

    private SharedPreferences prefs;
    /**
     * Stays 0 until the first check, so the first non-forced report always passes the throttle,
     * because the elapsed time then equals the current epoch time.
     */
    private long lastUploadTime = 0L;
    /**
     * A single thread runs uploads one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private OkHttpClient httpClient = new OkHttpClient.Builder().build();

    private DeviceInfoUploader() {
    }

    /**
     * The instance is created when SingletonHolder is first loaded; JVM class initialization
     * ensures that only one instance is built.
     */
    public static DeviceInfoUploader getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns silently if there is no assist, no context or an empty token. forceUpload skips the
     * 20-minute throttle.
     */
    public void report(final String authToken, boolean forceUpload) {
        if (ActivationHelper.assist == null
                || ActivationHelper.assist.getContext() == null
                || TextUtils.isEmpty(authToken))
            return;
        // Set from the first valid assist and then reused, even if a later assist has a different
        // context.
        if (prefs == null) {
            prefs = ActivationHelper.assist.getContext().getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        }
        long elapsed = System.currentTimeMillis() - lastUploadTime;
        // Math.abs makes a clock moved backwards count as elapsed time. For example, last check at
        // 10:00 and now 10:15 gives 15 minutes, so the check is skipped; now 09:30 after a clock
        // change gives 30 minutes, so it runs.
        if (forceUpload || Math.abs(elapsed) >= TimeUnit.MINUTES.toMillis(20)) {
            collectAndUpload(authToken);
        } else {
            if (ActivationHelper.assist != null) {
                if (ActivationHelper.assist.isDebug()) {
                    Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
    }

    /**
     * For each value, if its saved flag is empty and the current value is non-empty, the value is
     * kept and needUpload is set. Otherwise the value is blanked to "". For example, with an empty
     * language flag and lang "en", "en" is kept; with the channel flag already set, channel
     * becomes "".
     */
    private void collectAndUpload(final String authToken) {
        String savedLang = prefs.getString(StringCrypto.decryptString(""), "");
        String lang = ActivationHelper.assist.getLanguage();
        boolean needUpload = false;
        if ("".equals(savedLang) && !TextUtils.isEmpty(lang)) {
            needUpload = true;
        } else {
            lang = "";
        }
        String savedChannel = prefs.getString(StringCrypto.decryptString(""), "");
        String channel = ActivationHelper.assist.getChannel();
        if ("".equals(savedChannel) && !TextUtils.isEmpty(channel)) {
            needUpload = true;
        } else {
            channel = "";
        }
        String savedOaid = prefs.getString(StringCrypto.decryptString(""), "");
        String oaid = OaidManager.getOaid();
        if ("".equals(savedOaid) && !TextUtils.isEmpty(oaid)) {
            needUpload = true;
        } else {
            oaid = "";
        }
        if (ActivationHelper.assist != null) {
            if (ActivationHelper.assist.isDebug()) {
                Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
        // The timestamp is updated even when nothing needs sending, so the throttle limits checks,
        // not only uploads.
        lastUploadTime = System.currentTimeMillis();
        if (needUpload) {
            if (ActivationHelper.assist != null) {
                if (ActivationHelper.assist.isDebug()) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("")
                            + lang + StringCrypto.decryptString("") + channel + StringCrypto.decryptString("") + oaid);
                }
            }
            // Final copies for use inside the anonymous Runnable.
            final String uploadLang = lang;
            final String uploadChannel = channel;
            final String uploadOaid = oaid;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        upload(authToken, uploadLang, uploadChannel, uploadOaid);
                    } catch (Exception e) {
                        if (ActivationHelper.assist != null) {
                            if (ActivationHelper.assist.isDebug()) {
                                Log.e(StringCrypto.decryptString(""), e.toString());
                            }
                        }
                    }
                }
            });
        }
    }

    @SuppressLint("ApplySharedPref")
    @WorkerThread
    public void upload(String authToken, @Nullable String language, @Nullable String channel, @Nullable String oaid) throws JSONException, IOException {
        // collectAndUpload passes "" rather than null for skipped values, so calls from there
        // never take this early return.
        if (language == null && channel == null && oaid == null) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put(StringCrypto.decryptString(""), ActivationHelper.buildParams(language, channel, oaid));
        // The URL is a fixed prefix, then the session id from the assist, then uploadPath.
        String url = StringCrypto.decryptString("").
                concat(ActivationHelper.assist.getSessionId()).concat(uploadPath);
        RequestBody body = RequestBody.create(MediaType.parse(StringCrypto.decryptString("")),
                json.toString());
        Request request = new Request.Builder()
                .url(url)
                .addHeader(StringCrypto.decryptString(""), StringCrypto.decryptString("") + authToken)
                .put(body)
                .build();
        if (ActivationHelper.assist != null) {
            if (ActivationHelper.assist.isDebug()) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + json.toString());
            }
        }
        // A blocking call that must run off the main thread; an IOException propagates to the
        // caller.
        final Response resp = httpClient.newCall(request).execute();
        // Without a body, only the status code and message are logged, and no flags change.
        if (resp.body() == null) {
            if (ActivationHelper.assist != null) {
                if (ActivationHelper.assist.isDebug()) {
                    Log.e(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + resp.code() + StringCrypto.decryptString("") + resp.message());
                }
            }
        } else {
            String result = resp.body().string();
            if (ActivationHelper.assist != null) {
                if (ActivationHelper.assist.isDebug()) {
                    Log.e(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + result);
                }
            }
            // A reply that is not JSON or lacks the status field throws a JSONException to the
            // caller. Flags are set only for values that were non-empty in this request, and
            // commit writes them to disk before returning, on this worker thread.
            if (resp.code() == 200) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt(StringCrypto.decryptString("")) == 0) {
                    SharedPreferences.Editor editor = prefs.edit();
                    if (!TextUtils.isEmpty(language))
                        editor.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    if (!TextUtils.isEmpty(channel))
                        editor.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    if (!TextUtils.isEmpty(oaid))
                        editor.putString(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    editor.commit();
                }
            }
        }
    }

    static class SingletonHolder {
        private static DeviceInfoUploader instance = new DeviceInfoUploader();

        private SingletonHolder() {
        }
    }
}
