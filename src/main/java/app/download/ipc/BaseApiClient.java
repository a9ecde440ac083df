/*
 * Base for API clients that send OkHttp requests through HttpClient3 and turn JSON replies into
 * callbacks posted through MainThread.runOnMain. Every typed send method ends in enqueueCall, and
 * sendBasicRequest is its public twin. Both read the body on the network thread and count a reply
 * as success only when the HTTP status is successful and the body parses to a BaseResponse whose
 * isSuccess() holds. The typed variants wrap an ApiCallback that reparses the raw body into a
 * class, a paged list, a paged course list or a single paged object. Start times wait in
 * requestStartTimes until reportRequest hands a per-request record to AppHolder.getCache().
 */
package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseApiClient {

    public static final int CODE_OK = 1;
    public static final int INVALID_CODE = Integer.MIN_VALUE;
    public static final int DEFAULT_PAGE_SIZE = 15;

    /**
     * Start time in milliseconds for each Request. recordRequestStart stores it and elapsedSince
     * removes it. Lookups use call.request(), so an entry is found only when that is an equal key.
     */
    private Map<Request, Long> requestStartTimes = new HashMap<>();

    /**
     * Raw variant: on success the ApiCallback receives the body string unchanged. No parsing
     * happens beyond the success check in enqueueCall.
     */
    protected void sendRequest(Request request, final ApiCallback callback) {
        enqueueCall(request, callback);
    }

    /**
     * Adapter for callers that need only the outcome. The body is dropped, and a null callback
     * turns both outcomes into a silent no-op.
     */
    protected void sendRequest(Request request, final RequestCallback2 callback) {
        enqueueCall(request, new ApiCallback() {
            @Override
            public void onSuccess(String data) {
                if (callback == null) {
                    return;
                }
                callback.onSuccess();
            }

            @Override
            public void onFailure2(RequestFailException exception) {
                if (callback == null) {
                    return;
                }
                callback.onFailure(exception);
            }
        });
    }

    /**
     * Parses the whole body into clazz on the main thread. The result is a failure when parsing
     * throws, carrying the exception message, or when parsing yields null, carrying an empty
     * message. For example, a body that JsonUtils maps to null gives RequestFailException("").
     * Parsing runs even when callback is null.
     */
    protected <T> void sendRequest(Request request, final Class<T> clazz, final ResultCallback5<T> callback) {
        enqueueCall(request, new ApiCallback() {
            @Override
            public void onFailure2(RequestFailException exception) {
                if (callback == null) {
                    return;
                }
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(String data) {
                T result = null;
                String errMsg = "";
                boolean success = true;
                try {
                    result = JsonUtils.fromJson(data, clazz);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                    errMsg = e.getMessage();
                    success = false;
                }
                if (callback == null) {
                    return;
                }
                if (success && result != null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(new RequestFailException(errMsg));
                }
            }
        });
    }

    /**
     * Builds a PagedListResult from three top-level fields. Two are ints read with optInt, which
     * gives 0 when a field is missing. The third is an array whose elements are each turned back
     * into JSON text by toString and parsed into clazz. A missing array leaves an empty list, not
     * null, and a three-element array gives a three-item list. Any exception, including one bad
     * element, fails the whole page with its message.
     */
    protected <V> void sendPagedRequest(Request request, final Class<V> clazz, final ResultCallback5<PagedListResult<V>> callback) {
        enqueueCall(request, new ApiCallback() {
            @Override
            public void onFailure2(RequestFailException exception) {
                if (callback == null) {
                    return;
                }
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(String data) {
                boolean success = true;
                String errMsg = "";
                PagedListResult<V> pagedResult = null;
                try {
                    JSONObject obj = new JSONObject(data);
                    pagedResult = new PagedListResult<>();
                    pagedResult.setPages(obj.optInt(StringCrypto.decryptString("")));
                    pagedResult.setNums(obj.optInt(StringCrypto.decryptString("")));
                    JSONArray array = obj.optJSONArray(StringCrypto.decryptString(""));
                    List<V> results = new ArrayList<>();
                    if (array != null) {
                        for (int i = 0; i < array.length(); ++i) {
                            V result = JsonUtils.fromJson(array.get(i).toString(), clazz);
                            results.add(result);
                        }
                    }
                    pagedResult.setData(results);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                    success = false;
                    errMsg = e.getMessage();
                }
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.onSuccess(pagedResult);
                } else {
                    callback.onFailure(new RequestFailException(errMsg));
                }
            }
        });
    }

    /**
     * Same parsing as sendPagedRequest, plus a third int for the total course count. That int is
     * read with optInt, so an absent field becomes 0 rather than an error.
     */
    protected <V> void sendPagedCourseRequest(Request request, final Class<V> clazz, final ResultCallback5<PagedCourseResult<V>> callback) {
        enqueueCall(request, new ApiCallback() {
            @Override
            public void onFailure2(RequestFailException exception) {
                if (callback == null) {
                    return;
                }
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(String data) {
                boolean success = true;
                String errMsg = "";
                PagedCourseResult<V> pagedResult = null;
                try {
                    JSONObject obj = new JSONObject(data);
                    pagedResult = new PagedCourseResult<>();
                    pagedResult.setPages(obj.optInt(StringCrypto.decryptString("")));
                    pagedResult.setNums(obj.optInt(StringCrypto.decryptString("")));
                    pagedResult.setTotalCourse(obj.optInt(StringCrypto.decryptString("")));
                    JSONArray array = obj.optJSONArray(StringCrypto.decryptString(""));
                    List<V> results = new ArrayList<>();
                    if (array != null) {
                        for (int i = 0; i < array.length(); ++i) {
                            V result = JsonUtils.fromJson(array.get(i).toString(), clazz);
                            results.add(result);
                        }
                    }
                    pagedResult.setData(results);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                    success = false;
                    errMsg = e.getMessage();
                }
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.onSuccess(pagedResult);
                } else {
                    callback.onFailure(new RequestFailException(errMsg));
                }
            }
        });
    }

    /**
     * Parses one nested object, not a list, into PagedResult.data. If that field is absent,
     * optJSONObject returns null and object.toString() throws NullPointerException. The catch
     * turns that into a failure callback carrying the exception's message.
     */
    protected <V> void sendObjectRequest(final Request request, final Class<V> clazz, final ResultCallback5<PagedResult<V>> callback) {
        enqueueCall(request, new ApiCallback() {
            @Override
            public void onFailure2(RequestFailException exception) {
                if (callback == null) {
                    return;
                }
                callback.onFailure(exception);
            }

            @Override
            public void onSuccess(String data) {
                boolean succeed = true;
                String errMsg = "";
                PagedResult<V> pagedResult = null;
                try {
                    JSONObject obj = new JSONObject(data);
                    pagedResult = new PagedResult<>();
                    pagedResult.setPages(obj.optInt(StringCrypto.decryptString("")));
                    pagedResult.setNums(obj.optInt(StringCrypto.decryptString("")));
                    JSONObject object = obj.optJSONObject(StringCrypto.decryptString(""));
                    V result = JsonUtils.fromJson(object.toString(), clazz);
                    pagedResult.setData(result);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                    succeed = false;
                    errMsg = e.getMessage();
                }
                if (callback == null) {
                    return;
                }
                if (succeed) {
                    callback.onSuccess(pagedResult);
                } else {
                    callback.onFailure(new RequestFailException(errMsg));
                }
            }
        });
    }

    /**
     * Core dispatch: enqueues on the HttpClient3 instance and maps its two OkHttp callbacks to
     * ApiCallback calls posted through MainThread.runOnMain.
     */
    protected void enqueueCall(Request request, final ApiCallback callback) {
        getHttpClient().enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ErrorReporter2.report(e);
                LogUtils2.verbose(String.format(Locale.US, StringCrypto.decryptString(""), call.request().url().toString(), e.getMessage()));
                reportRequest(call, false, -1, e.getMessage());
                if (callback == null) {
                    return;
                }
                MainThread.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure2(new RequestFailException(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read here, on the OkHttp callback thread, because string() does
                // blocking I/O and a body can be consumed only once. Only the resulting string
                // crosses to the main thread. Non-successful statuses skip reading and use an
                // empty string.
                final boolean success = response.isSuccessful();
                final String data = success && response.body() != null ? response.body().string() : "";
                MainThread.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        int errCode;
                        String errMsg;
                        // Two-level check: HTTP success alone is not enough. The body must also
                        // parse to a BaseResponse whose isSuccess() is true.
                        if (success) {
                            BaseResponse resp = null;
                            try {
                                resp = !TextUtils.isEmpty(data) ? JsonUtils.fromJson(data, BaseResponse.class) : null;
                            } catch (Exception e) {
                                ErrorReporter2.report(e);
                            }
                            if (resp != null && resp.isSuccess()) {
                                if (callback == null) {
                                    return;
                                }
                                callback.onSuccess(data);
                                reportRequest(call, true, 0, StringCrypto.decryptString(""));
                            } else {
                                // An empty or unparseable body gives code -1 and an empty message.
                                // Otherwise the reply's own error code and message are passed on,
                                // so a parsed reply with error code 1001 yields
                                // RequestFailException(1001, msg).
                                errCode = resp == null ? -1 : resp.getErrorCode();
                                errMsg = resp == null ? "" : resp.getMsg();
                                LogUtils2.verbose(String.format(Locale.US, StringCrypto.decryptString(""),
                                        call.request().url().toString(), data));
                                reportRequest(call, false, errCode, errMsg);
                                if (callback == null) {
                                    return;
                                }
                                callback.onFailure2(new RequestFailException(errCode, errMsg));
                            }
                        } else {
                            // HTTP-level failure. reportRequest receives the status code, with the
                            // response message appended to a fixed prefix. The caller gets only a
                            // fixed message, without the status code.
                            LogUtils2.verbose(String.format(Locale.US, StringCrypto.decryptString(""),
                                    call.request().url().toString(), response.code()));
                            reportRequest(call, false, response.code(), StringCrypto.decryptString("") + response.message());
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure2(new RequestFailException(StringCrypto.decryptString("")));
                        }
                    }
                });
            }
        });
        // Stamps the start time that elapsedSince later reads when this request is reported.
        recordRequestStart(request);
    }

    /**
     * Public entry point with the same flow as enqueueCall, written out separately. A subclass
     * override of enqueueCall therefore does not change it.
     */
    public void sendBasicRequest(Request request, final ApiCallback callback) {
        getHttpClient().enqueue(request, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                ErrorReporter2.report(e);
                LogUtils2.verbose(String.format(Locale.US, StringCrypto.decryptString(""), call.request().url().toString(), e.getMessage()));
                reportRequest(call, false, -1, e.getMessage());
                if (callback == null) {
                    return;
                }
                MainThread.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure2(new RequestFailException(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                final boolean success = response.isSuccessful();
                final String data = success && response.body() != null ? response.body().string() : "";
                MainThread.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        int errCode;
                        String errMsg;
                        if (success) {
                            BaseResponse resp = null;
                            try {
                                resp = !TextUtils.isEmpty(data) ? JsonUtils.fromJson(data, BaseResponse.class) : null;
                            } catch (Exception e) {
                                ErrorReporter2.report(e);
                            }
                            if (resp != null && resp.isSuccess()) {
                                if (callback == null) {
                                    return;
                                }
                                callback.onSuccess(data);
                                reportRequest(call, true, 0, StringCrypto.decryptString(""));
                            } else {
                                errCode = resp == null ? -1 : resp.getErrorCode();
                                errMsg = resp == null ? "" : resp.getMsg();
                                LogUtils2.verbose(String.format(Locale.US, StringCrypto.decryptString(""),
                                        call.request().url().toString(), data));
                                reportRequest(call, false, errCode, errMsg);
                                if (callback == null) {
                                    return;
                                }
                                callback.onFailure2(new RequestFailException(errCode, errMsg));
                            }
                        } else {
                            LogUtils2.verbose(String.format(Locale.US, StringCrypto.decryptString(""),
                                    call.request().url().toString(), response.code()));
                            reportRequest(call, false, response.code(), StringCrypto.decryptString("") + response.message());
                            if (callback == null) {
                                return;
                            }
                            callback.onFailure2(new RequestFailException(StringCrypto.decryptString("")));
                        }
                    }
                });
            }
        });
        recordRequestStart(request);
    }

    /**
     * A null request is ignored, and the map is recreated if it is null. A repeated key overwrites
     * the earlier time.
     */
    private void recordRequestStart(Request request) {
        if (request == null) {
            return;
        }
        if (requestStartTimes == null) {
            requestStartTimes = new HashMap<>();
        }
        requestStartTimes.put(request, System.currentTimeMillis());
    }

    /**
     * Returns the milliseconds since the recorded start as text and removes the entry, so each
     * request is measured once. A request started at 1000 and reported at 1250 gives "250". With
     * no recorded start, get returns null and unboxing throws, so a fixed fallback string is
     * returned and the exception is reported.
     */
    private String elapsedSince(Call call) {
        String elapsedTime;
        try {
            elapsedTime = String.valueOf(System.currentTimeMillis() - requestStartTimes.get(call.request()));
            requestStartTimes.remove(call.request());
        } catch (Exception e) {
            elapsedTime = StringCrypto.decryptString("");
            ErrorReporter2.report(e);
        }
        return elapsedTime;
    }

    /**
     * Builds a five-entry record: URL, a status string chosen by success, code, description and
     * elapsed time. It is stored in AppHolder.getCache() under one fixed key. Exceptions are
     * caught and reported, so a failure here does not reach the callback path.
     */
    private void reportRequest(Call call, boolean success, int code, String desc) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put(StringCrypto.decryptString(""), call.request().url().toString());
            params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(success ? "" : ""));
            params.put(StringCrypto.decryptString(""), String.valueOf(code));
            params.put(StringCrypto.decryptString(""), desc);
            params.put(StringCrypto.decryptString(""), elapsedSince(call));
            AppHolder.getCache().put(StringCrypto.decryptString(""), params);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Starts a builder from HttpClient3 with the URL and params, then adds one header whose value
     * is resolveAuthToken() formatted into a template. The token is read at build time, so a later
     * login does not change an already built request.
     */
    protected Request.Builder newRequestBuilder(String url, Map<String, Object> params) {
        Request.Builder builder = getHttpClient().newRequestBuilder(url, params);
        builder.addHeader(StringCrypto.decryptString(""),
                String.format(StringCrypto.decryptString(""), resolveAuthToken()));
        return builder;
    }

    protected RequestBody buildRequestBody(String json) {
        return RequestBody.create(HttpClient3.REQUEST_MEDIA_TYPE, json);
    }

    /**
     * Prefers the session token and falls back to the one from AppHolder.getLogger() when it is
     * null or empty. This is the same order AuthHeaderInterceptor uses.
     */
    protected String resolveAuthToken() {
        String token = UserSessionManager.getInstance().getAuthToken();
        if (TextUtils.isEmpty(token)) {
            token = AppHolder.getLogger().getToken();
        }
        return token;
    }

    /**
     * Joins host and app key. Once AppHolder.initialized is set, the result is returned as is.
     * Before that, an empty result stays empty and other values are normalized by prefix: kept if
     * they start with the first prefix, given a replacement prefix if they start with the second,
     * and otherwise prefixed.
     */
    protected String getBaseUrl() {
        String host = AppHolder.getLogger().getHost();
        String appKey = AppHolder.getAppKeyOrEmpty();
        String baseUrl = host + appKey;
        if (AppHolder.initialized) {
            return baseUrl;
        }
        if (TextUtils.isEmpty(baseUrl)) {
            return "";
        }
        if (baseUrl.startsWith(StringCrypto.decryptString(""))) {
            return baseUrl;
        } else if (baseUrl.startsWith(StringCrypto.decryptString(""))) {
            return StringCrypto.decryptString("")
                    .concat(baseUrl.substring(StringCrypto.decryptString("").length()));
        } else {
            return StringCrypto.decryptString("").concat(baseUrl);
        }
    }

    /**
     * Same prefix normalization as getBaseUrl, applied to the host alone without the app key.
     */
    protected String getHost() {
        String validHostName = AppHolder.getLogger().getHost();
        if (AppHolder.initialized) {
            return validHostName;
        }
        if (TextUtils.isEmpty(validHostName)) {
            return "";
        }
        if (validHostName.startsWith(StringCrypto.decryptString(""))) {
            return validHostName;
        } else if (validHostName.startsWith(StringCrypto.decryptString(""))) {
            return StringCrypto.decryptString("")
                    .concat(validHostName.substring(StringCrypto.decryptString("").length(), validHostName.length()));
        } else {
            return StringCrypto.decryptString("").concat(validHostName);
        }
    }

    /**
     * Single source of the HTTP client for every request method here. Subclasses can override it
     * to route all requests elsewhere.
     */
    protected HttpClient3 getHttpClient() {
        return HttpClient3.getInstance();
    }
    /**
     * Raw-body callback used by enqueueCall and sendBasicRequest, which post both methods to the
     * main thread. onFailure2 covers transport errors, HTTP errors and server-reported failures
     * alike.
     */
    public interface ApiCallback {
        void onSuccess(String data);
        void onFailure2(RequestFailException exception);
    }
}
