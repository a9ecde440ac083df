/*
 * Adapts the download library's network requests onto the SDK's own network client and runs them
 * synchronously on the calling thread. request maps the method name to 0 or 1 and builds a
 * NetworkRequest whose parameters are the stringified map values. It executes the request and
 * reports the outcome through the callback: the response body on success, otherwise an exception
 * carrying the error message or status code.
 */
package com.bytedance.sdk.openadsdk.downloadnew.support;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.net.NetworkManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.download.ipc.lib.NetworkExecutor;
import app.download.ipc.lib.NetworkRequest;
import app.download.ipc.lib.NetworkRequester;
import app.download.ipc.lib.NetworkResponse;
import app.download.ipc.lib.ResponseCallback;
import app.download.ipc.StringCrypto;

/**
 * 自定义网络库
 */
public class NetworkRequestHandler implements NetworkRequester {
    private final WeakReference<Context> contextRef;

    public NetworkRequestHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * The callback, if any, fires before this method returns because execution is blocking.
     */
    @Override
    public void request(String method, String url, Map<String, Object> params,
                        ResponseCallback callback) {
        int methodIndex;
        // Only the second decrypted method name yields m = 1; the first name and any unknown name
        // both yield 0.
        switch (method.hashCode()) {
            case 70454:
                methodIndex = method.equals(StringCrypto.decryptString("")) ? 0 : -1;
                break;
            case 2461856:
                methodIndex = method.equals(StringCrypto.decryptString("")) ? 1 : -1;
                break;
            default:
                methodIndex = -1;
                break;
        }
        int m;
        switch (methodIndex) {
            case 1:
                m = 1;
                break;
            default:
                m = 0;
                break;
        }
        NetworkExecutor executor = NetworkExecutor.getInstance();
        NetworkRequest request = new NetworkRequest(m, url, executor) {
            @Override
            protected Map<String, String> getParams() throws com.bytedance.sdk.adnet.err.a {
                // Every value becomes its String.valueOf form, so a null value is sent as "null".
                Map<String, String> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    map.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                return map;
            }
        };
        request.build(NetworkManager.create(AppContextHolder.getContext()).getClient());
        NetworkResponse response = null;
        try {
            // Exceptions from execution are swallowed and treated like a null response, which
            // leads to the failure branch.
            response = executor.execute();
        } catch (Throwable ignored) {
        }
        String msg = null;
        if (response == null || !response.isSuccessful()) {
            // Failure message is the error's message when present; otherwise the status code as
            // text, or "" with no response. For example, a 404 with no error gives "404". Without
            // a callback the failure is dropped.
            boolean hasMessage = !TextUtils.isEmpty(response != null && response.error != null
                    ? response.error.getMessage() : msg);
            if (callback != null) {
                if (hasMessage) {
                    msg = response.error.getMessage();
                } else {
                    msg = response != null ? String.valueOf(response.code) : "";
                }
                callback.onFailure(new Exception(msg));
            }
        } else if (callback != null) {
            // Success hands the response data, cast to String, to onSuccess.
            callback.onSuccess((String) response.data);
        }
    }
}
