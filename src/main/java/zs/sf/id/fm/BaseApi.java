package zs.sf.id.fm;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.download.ipc.UserSessionManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Base of the community server clients: where the server is (a setting, see {@link #setServerUrl}),
 * how a request is built (JSON body, the signed-in user's token in a header) and how an answer
 * ({"error_code":0,"msg":...,"data":...}) reaches the caller on the main thread.
 */
public abstract class BaseApi {

    /** Preferences file and key that hold the server address, e.g. "http://host:port". */
    public static final String PREFS_NAME = "community_server";
    public static final String KEY_SERVER_URL = "server_url";
    public static final String HEADER_TOKEN = "X-Auth-Token";

    private static final String UNSET_SERVER = "http://server-not-set.invalid";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static OkHttpClient client;
    private static Handler mainHandler;

    public interface RawCallback {
        void onSuccess(String data);

        void onFailure(RequestFailException error);
    }

    public static void setServerUrl(Context context, String url) {
        prefs(context).edit().putString(KEY_SERVER_URL, url).commit();
    }

    public static String getServerUrl() {
        Context context = appContext();
        String url = context == null ? null : prefs(context).getString(KEY_SERVER_URL, null);
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    protected static Context appContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return (Application) app;
        } catch (Exception e) {
            LogUtil.printException(e);
            return null;
        }
    }

    protected String getBaseUrl() {
        return getServerUrl();
    }

    protected String getAccountBaseUrl() {
        return getServerUrl();
    }

    protected String getAppId() {
        Context context = appContext();
        return context == null ? "" : context.getPackageName();
    }

    protected static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    protected Request.Builder newRequestBuilder(String url, Map<String, ?> params) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // no server set: a reserved name that never resolves, so the call fails through its callback
            httpUrl = HttpUrl.parse(UNSET_SERVER + url);
        }
        if (params != null) {
            HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            httpUrl = urlBuilder.build();
        }
        Request.Builder builder = new Request.Builder().url(httpUrl);
        String token = UserSessionManager.getInstance().getAuthToken();
        if (!TextUtils.isEmpty(token)) {
            builder.header(HEADER_TOKEN, token);
        }
        return builder;
    }

    protected RequestBody createJsonBody(String json) {
        return RequestBody.create(JSON, json == null ? "{}" : json);
    }

    protected <T> void enqueue(Request request, final Class<T> clazz, final ResultCallback<T> callback) {
        enqueueRaw(request, new RawCallback() {
            @Override
            public void onSuccess(String data) {
                T value;
                try {
                    value = readAnswer(data, clazz);
                } catch (Exception e) {
                    LogUtil.printException(e);
                    onFailure(new RequestFailException(e.getMessage()));
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }

            @Override
            public void onFailure(RequestFailException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /**
     * A type that is an answer's frame (it has the error_code) is read from the whole answer,
     * any other type from the answer's "data".
     */
    static <T> T readAnswer(String body, Class<T> clazz) {
        if (isFrame(clazz)) {
            return GSON.fromJson(body, clazz);
        }
        JsonElement element = new JsonParser().parse(body).getAsJsonObject().get("data");
        return element == null || element.isJsonNull() ? null : GSON.fromJson(element, clazz);
    }

    private static boolean isFrame(Class<?> clazz) {
        if (HttpResultBean.class.isAssignableFrom(clazz)) {
            return true;
        }
        for (Class<?> type = clazz; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                SerializedName name = field.getAnnotation(SerializedName.class);
                if ("error_code".equals(name != null ? name.value() : field.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    protected void enqueueSimple(Request request, final SimpleCallback callback) {
        enqueueRaw(request, new RawCallback() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(RequestFailException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /** Sends the request; the body of an answer with error_code 0 goes to onSuccess, anything else to onFailure. */
    protected void enqueueRaw(Request request, final RawCallback callback) {
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callback, new RequestFailException(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        deliverFailure(callback, new RequestFailException(response.code(), response.message()));
                        return;
                    }
                    HttpResultBean frame = GSON.fromJson(body, HttpResultBean.class);
                    if (frame == null) {
                        deliverFailure(callback, new RequestFailException("empty answer"));
                    } else if (!frame.isSuccess()) {
                        deliverFailure(callback, new RequestFailException(frame.errorCode, frame.msg));
                    } else {
                        deliverSuccess(callback, body);
                    }
                } catch (Exception e) {
                    deliverFailure(callback, new RequestFailException(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverSuccess(final RawCallback callback, final String body) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(body);
            }
        });
    }

    private static void deliverFailure(final RawCallback callback, final RequestFailException error) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    protected static synchronized void runOnMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
