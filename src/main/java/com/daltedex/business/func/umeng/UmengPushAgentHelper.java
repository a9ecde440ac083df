package com.daltedex.business.func.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Sets up Umeng push for the app: init keeps the agent, register registers the device.
 */
public final class UmengPushAgentHelper {
    public static final UmengPushAgentHelper INSTANCE = new UmengPushAgentHelper();
    static final String TAG = "UmengPush";

    private PushAgent pushAgent;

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
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "registered");
            }

            @Override
            public void onFailure(String code, String message) {
                Log.w(TAG, "register failed: " + code + " " + message);
            }
        });
    }
}
