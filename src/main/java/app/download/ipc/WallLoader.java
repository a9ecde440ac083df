/*
 * Fetches the wall JSON from a server on a background thread, keeps it in WallStore and in a local
 * file, and hands the parsed WallData to waiting callbacks on the main thread. load builds the
 * request from the DefaultWallApi values, and each of its exits goes through deliverWall, which
 * stores the result, even null, then notifies and clears the callback list. loadCached sends the
 * saved file through the same delivery. addCallback answers at once when data is already stored;
 * otherwise it queues the callback for the next delivery.
 */
package app.download.ipc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WallLoader {

    private static final String baseKey = StringCrypto.decryptString("");

    private static OkHttpClient httpClient = new OkHttpClient();

    /**
     * Set before the task is submitted and cleared on each exit of that task, so a load call made
     * during a fetch returns at once.
     */
    private static transient boolean loading;

    /**
     * Copy-on-write, so the main-thread delivery loop can iterate while other threads add or
     * remove callbacks.
     */
    private static CopyOnWriteArrayList<WallCallback> callbacks = new CopyOnWriteArrayList<>();

    private static ExecutorService executor = Executors.newCachedThreadPool();

    private WallLoader() {
    }

    /**
     * Load wall data
     */
    public static void load(final Context context) {
        if (loading) return;
        loading = true;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                WallData wallData = null;
                DefaultWallApi wallApi = DefaultWallApi.getInstance();
                String failed = null;
                // Without both an app id and a token, no request is sent and waiting callbacks
                // receive null.
                if (!TextUtils.isEmpty(wallApi.getAppId()) && !TextUtils.isEmpty(wallApi.getToken())) {
                    String urlString = String.format(StringCrypto.decryptString(""), wallApi.getAppId());
                    HttpUrl httpUrl = HttpUrl.parse(urlString);
                    // HttpUrl.parse returns null for a malformed URL; callbacks then receive null.
                    if (httpUrl == null) {
                        deliverWall(wallData);
                        loading = false;
                        return;
                    }
                    HttpUrl.Builder builder = httpUrl.newBuilder();
                    if (!TextUtils.isEmpty(wallApi.getUserId())) {
                        builder.addQueryParameter(StringCrypto.decryptString(""), wallApi.getUserId());
                    }
                    if (!TextUtils.isEmpty(wallApi.getSessionId())) {
                        builder.addQueryParameter(StringCrypto.decryptString(""), wallApi.getSessionId());
                    }
                    try {
                        Request.Builder requestBuilder = new Request.Builder()
                                .addHeader(StringCrypto.decryptString(""), StringCrypto.decryptString("") + wallApi.getToken())
                                .url(builder.build()).get();
                        String reps;
                        ResponseBody body = httpClient.newCall(requestBuilder.build()).execute().body();
                        // These early returns still run the finally block, so callbacks get null
                        // and loading is cleared.
                        if (body == null) return;
                        reps = body.string();
                        if (reps == null) return;
                        // The raw text is stored before the status check, so WallStore keeps the
                        // response even when it is rejected.
                        WallStore.getInstance().setWallJson(reps);
                        JSONObject ret = new JSONObject(reps);
                        failed = ret.optString(StringCrypto.decryptString(""));
                        // The status field must equal the expected value; any other response
                        // leaves wallData null.
                        if (!StringCrypto.decryptString("").equals(failed)) {
                            return;
                        }
                        if (WallSdk.getInstance().getEnabled())
                            Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + reps);
                        // Only a response that passed the check is parsed and then written to the
                        // file that loadCached reads.
                        wallData = new Gson().fromJson(reps, WallData.class);
                        WallUtils.writeFile(context, reps);
                    } catch (IOException e) {
                        ErrorLogger.log(e);
                    } catch (JsonSyntaxException e) {
                        ErrorLogger.log(e);
                    } catch (JSONException e) {
                        ErrorLogger.log(e);
                    } finally {
                        // Runs on success, on caught exceptions and on early return, so callbacks
                        // always get an answer.
                        deliverWall(wallData);
                        loading = false;
                    }
                } else {
                    deliverWall(wallData);
                    loading = false;
                }
            }
        });
    }

    /**
     * The result is stored first, so isReady and later addCallback calls see it before the queued
     * callbacks run.
     */
    private static void deliverWall(final WallData result) {
        WallStore.getInstance().setWallData(result);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (WallCallback callback : callbacks) {
                    // Each callback reads the store when it runs, so a value set between the post
                    // and the run is the one passed.
                    if (callback != null) callback.onWallLoaded(WallStore.getInstance().getWallData());
                }
                // Callbacks fire only once; a later load notifies only callbacks added after this
                // point.
                callbacks.clear();
            }
        });
    }

    /**
     * Check if the wall data is ready
     * @return true if it is ready, false if not
     */
    public static boolean isReady() {
        // A failed load stores null, so this turns false again after a failure even if cached data
        // was delivered earlier.
        return WallStore.getInstance().getWallData() != null;
    }

    /**
     * Try to load the locally stored data.
     */
    public static void loadCached(Context context) {
        final String reps = WallUtils.readFile(context);
        // An empty or missing file delivers nothing, so queued callbacks keep waiting.
        if (!TextUtils.isEmpty(reps)) {
            WallStore.getInstance().setWallJson(reps);
            WallData wallData = null;
            try {
                wallData = new Gson().fromJson(reps, WallData.class);
            } catch (JsonSyntaxException e) {
                ErrorLogger.log(e);
            }
            // Malformed cached JSON is still delivered, as null.
            deliverWall(wallData);
        }
    }

    /**
     * Add a callback to be triggered when the wall data is ready
     */
    public static void addCallback(WallCallback callback) {
        if (callback == null) throw new IllegalArgumentException(StringCrypto.decryptString(""));
        // When data is present, the callback runs at once on the calling thread and is not kept;
        // otherwise it waits for the next delivery.
        if (WallStore.getInstance().getWallData() != null)
            callback.onWallLoaded(WallStore.getInstance().getWallData());
        else
            callbacks.add(callback);
    }

    /**
     * Remove a callback
     */
    public static void removeCallback(WallCallback callback) {
        callbacks.remove(callback);
    }

}
