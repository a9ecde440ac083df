/*
 * Sends one sampling record to the server configured in SamplingManager and reports the outcome to
 * an UploadCallback. upload checks its arguments and the manager's readiness, then queues an
 * UploadTask on a single background thread; doInBackground builds the auth header and
 * SamplingPayload, obtains the lazily built Retrofit service and executes the call synchronously,
 * and onPostExecute delivers success or error on the main thread.
 */
package app.download.ipc;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.eldedor.android.sampling.api.IServer;
import com.eldedor.android.sampling.http.TPService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Uploads sampled data to the backend using Retrofit with basic safety checks.
 * 
 * 在基本安全检查下使用 Retrofit 将采样数据上传到后端。
 */
public class SamplingUploader {
    private static final String EMPTY_VALUE = "";

    /**
     * Resolved once through StringCrypto when the class loads; upload passes ERROR_NOT_READY to
     * onError when the manager is not ready.
     */
    public static final String ERROR_NOT_READY = StringCrypto.decryptString("");

    public static final String ERROR_NO_SERVER = StringCrypto.decryptString("");

    public static final String ERROR_BUILD_PAYLOAD = StringCrypto.decryptString("");

    public static final String ERROR_NO_SERVICE = StringCrypto.decryptString("");

    public static final String ERROR_EMPTY_RESPONSE = StringCrypto.decryptString("");

    /**
     * Retrofit and TPService are cached for the process, so the base URL is fixed at the first
     * successful build; a server set later with another address is not picked up.
     */
    private static Retrofit retrofit;
    private static TPService service;
    private static ExecutorService executor;

    private static ExecutorService getExecutor() {
        // Created on first use; with one thread, queued uploads run one at a time in submission
        // order.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            IServer server = SamplingManager.getInstance().getServer();
            // Nothing is cached on this path, so a later call retries once a server with an
            // address is set.
            if (server == null || TextUtils.isEmpty(server.getServerAddress())) {
                return null;
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(server.getServerAddress())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static TPService getService() {
        if (service == null) {
            Retrofit retrofit = getRetrofit();
            if (retrofit != null) {
                service = retrofit.create(TPService.class);
            }
        }
        return service;
    }

    /**
     * Submits data to the backend asynchronously and reports the result via callback.
     * 异步向后端提交数据并通过 callback 报告结果。
     */
    public static void upload(String eventType, String payload, UploadCallback callback) {
        // Any null argument ends the call silently; the callback is never invoked.
        if (eventType == null || payload == null || callback == null) {
            return;
        }
        SamplingManager manager = SamplingManager.getInstance();
        if (!manager.isReady()) {
            // Delivered on the caller's thread with both codes 0.
            callback.onError(ERROR_NOT_READY, 0, 0);
            return;
        }
        UploadTask uploadTask = new UploadTask(eventType, payload, callback);
        uploadTask.executeOnExecutor(getExecutor());
    }

    static class UploadTask extends AsyncTask<Object, Object, Object> {
        private String type;
        private String info;
        private UploadCallback callback;
        private String errorMessage;
        /**
         * Both codes stay 0 unless a response arrives, so failures before the HTTP call report 0,
         * 0.
         */
        private int responseCode = 0;
        private int errorCode = 0;
        SampleResult result;

        public UploadTask(String type, String info, UploadCallback callback) {
            this.type = type;
            this.info = info;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            SamplingManager manager = SamplingManager.getInstance();
            IServer server = manager.getServer();
            // isReady does not look at the token, so a missing token is first caught here.
            if (server == null || TextUtils.isEmpty(server.getAuthToken())) {
                errorMessage = StringCrypto.decryptString("");
                return false;
            }

            String authHeader = String.format(StringCrypto.decryptString(""), server.getAuthToken());
            SamplingPayload payload = null;
            try {
                payload = SamplingPayload.create(type, info);
            } catch (Throwable ex) {
                // ignore
            }
            // Any throwable from create is swallowed, leaving payload null, which ends the task
            // with an error.
            if (payload == null) {
                errorMessage = StringCrypto.decryptString("");
                return false;
            }

            Call<ApiResponse> call = null;
            try {
                TPService service = SamplingUploader.getService();
                if (service == null) {
                    errorMessage = StringCrypto.decryptString("");
                    return false;
                }
                call = service.postSamplingData(authHeader, payload);
            } catch (Throwable ex) {
                // ignore
            }

            if (call == null) {
                errorMessage = StringCrypto.decryptString("");
                return false;
            }

            try {
                Response<ApiResponse> response = call.execute();
                if (response != null) {
                    // Message and status are kept even on success, so a failure later in this
                    // branch still reports them.
                    errorMessage = response.message();
                    responseCode = response.code();
                    if (response.isSuccessful()) {
                        ApiResponse body = response.body();
                        if (body == null) {
                            return false;
                        }
                        errorCode = body.errorCode;
                        // Success needs both an HTTP 2xx status and errorCode 0; for example,
                        // status 200 with body errorCode 3 ends as onError(message, 200, 3).
                        if (body.errorCode == 0) {
                            result = body.getParsed();
                            return true;
                        }
                    }
                }
            } catch (Throwable th) {
                // The exception message replaces any earlier one; responseCode and errorCode keep
                // their previous values.
                errorMessage = th.getMessage();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Runs on the main thread; the Boolean from doInBackground selects the callback, and
            // this.result is needed because the parameter shadows the field.
            if ((Boolean) result) {
                callback.onSuccess(this.result);
            } else {
                callback.onError(errorMessage, responseCode, errorCode);
            }
        }
    }
}
