/*
 * Handles ACCS responses for agoo registration and binding, and matches each one to an ICallback
 * stored in callbacks under its dataId. onResponse acts only for one decrypted userInfo value. A
 * non-200 code or an unexpected JSON status fails the callback. Otherwise the JSON type selects a
 * branch that updates Config and the shared BindStatusStore and then notifies the callback. The
 * finally block removes the dataId entry, so a later response with the same dataId finds no
 * callback.
 */
package com.taobao.agoo.bind;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.accs.base.AccsAbstractDataListener;
import com.taobao.accs.base.TaoBaseService;
import com.taobao.accs.client.GlobalClientInfo;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;
import com.taobao.accs.utl.d;
import com.taobao.agoo.ICallback;
import com.taobao.agoo.IRegister;

import java.util.HashMap;
import java.util.Map;

import org.android.agoo.common.Config;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class AgooDataListener extends AccsAbstractDataListener {
    /**
     * Keyed by the dataId of a pending request; onResponse reads and then removes the entry.
     */
    public Map<String, ICallback> callbacks = new HashMap<String, ICallback>();
    /**
     * Static; the first listener builds it from its application context, and later instances reuse
     * it.
     */
    public static BindStatusStore bindStore;

    public AgooDataListener(Context context) {
        if (bindStore == null) {
            bindStore = new BindStatusStore(context.getApplicationContext());
        }
    }

    @Override
    public void onData(String s, String s1, String s2, byte[] bytes, TaoBaseService.ExtraInfo extraInfo) {
        //nothing to do
    }


    /**
     * 服务调用结果回调
     */
    @Override
    public void onResponse(String userInfo, String dataId, int errorCode, byte[] response, TaoBaseService.ExtraInfo extraInfo) {
        try {
            if (StringCrypto.decryptString("").equals(userInfo)) {
                ICallback callback = callbacks.get(dataId);
                // Any code other than 200 reports failure with the code as text and skips JSON
                // parsing; finally still drops the callback.
                if (errorCode != 200) {
                    if (callback != null) {
                        callback.onFailure(String.valueOf(errorCode), StringCrypto.decryptString(""));
                    }
                    return;
                }
                // An unsupported charset name or a null body throws into the catch, which only
                // logs, so the callback is never notified.
                String rstr = new String(response, StringCrypto.decryptString(""));

                ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), dataId,
                        StringCrypto.decryptString(""), callback, StringCrypto.decryptString(""), rstr);
                JSONObject ret = new JSONObject(rstr);

                String status = d.a(ret, StringCrypto.decryptString(""), null);
                String type = d.a(ret, StringCrypto.decryptString(""), null);
                if (!StringCrypto.decryptString("").equals(status)) {
                    if (callback != null) {
                        callback.onFailure(String.valueOf(status), StringCrypto.decryptString(""));
                    }
                } else {
                    if (StringCrypto.decryptString("").equals(type)) {
                        // A missing or empty token fails the callback and returns before anything
                        // is saved or marked bound.
                        String agoo_token = d.a(ret, StringCrypto.decryptString(""), null);
                        if (TextUtils.isEmpty(agoo_token)) {
                            if (callback != null) {
                                callback.onFailure("", StringCrypto.decryptString(""));
                            }
                            return;
                        }
                        Config.a(GlobalClientInfo.getContext(), agoo_token);
                        // Marks the host package name bound in the shared store.
                        bindStore.markBound(GlobalClientInfo.getContext().getPackageName());

                        // Only IRegister callbacks hear of success here; a plain ICallback on this
                        // branch gets neither onSuccess nor onFailure.
                        if (callback instanceof IRegister) {
                            UtilityImpl.b(StringCrypto.decryptString(""), GlobalClientInfo.getContext());
                            ((IRegister) callback).onSuccess(agoo_token);
                        }

                    } else if (StringCrypto.decryptString("").equals(type)) {
                        handleSuccessPayload(ret, callback);
                    } else if (StringCrypto.decryptString("").equals(type)) {
                        Config.b(GlobalClientInfo.getContext(), null);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                        // The registration id is cleared only after onSuccess has run.
                        bindStore.clearRegistrationId();
                    } else if (StringCrypto.decryptString("").equals(type) || StringCrypto.decryptString("").equals(type)) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } finally {
            if (StringCrypto.decryptString("").equals(userInfo)) {
                callbacks.remove(dataId);
            }
        }
    }

    /**
     * Reads a token from the JSON. If it is present, it is passed to Config.b, success is reported
     * and the callback's extra is recorded as the registration id. A missing or empty token fails
     * the callback. With a null callback the token is still passed on, but no id is stored.
     */
    private void handleSuccessPayload(JSONObject ret, ICallback callback) throws JSONException {
        String device_token = d.a(ret, StringCrypto.decryptString(""), null);
        if (!TextUtils.isEmpty(device_token)) {
            Config.b(GlobalClientInfo.getContext(), device_token);
            if (callback != null) {
                callback.onSuccess();
                bindStore.setRegistrationId(callback.extra);
            }
        } else {
            if (callback != null) {
                callback.onFailure("", StringCrypto.decryptString(""));
            }
        }
    }

    @Override
    public void onBind(String s, int i, TaoBaseService.ExtraInfo extraInfo) {
        //nothing to do
    }

    @Override
    public void onUnbind(String s, int i, TaoBaseService.ExtraInfo extraInfo) {
        //nothing to do
    }

    @Override
    public void onSendData(String s, String s1, int i, TaoBaseService.ExtraInfo extraInfo) {
        //nothing to do
    }
}
