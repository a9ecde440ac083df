package com.daltedex.business.func.umeng;

import android.content.Context;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Sets up Umeng push for the app: init keeps the agent, register registers the device; the
 * device token (or the failure) is kept for the push channel.
 */
public final class UmengPushAgentHelper {
    public static final UmengPushAgentHelper INSTANCE = new UmengPushAgentHelper();

    private PushAgent pushAgent;
    private volatile String deviceToken;
    private volatile String lastError;

    private UmengPushAgentHelper() {
    }

    public void init(Context context) {
        pushAgent = PushAgent.getInstance(context);
    }

    public void register(Context context) {
        if (pushAgent == null) {
            init(context);
        }
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                deviceToken = token;
                lastError = null;
            }

            @Override
            public void onFailure(String code, String message) {
                lastError = code + " " + message;
            }
        });
    }
}
