// Stand-in for the Umeng SDK type com.umeng.message.PushAgent (not served here): only the members this tree calls. No Umeng push service: keeps the settings, registers nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static volatile PushAgent instance;
    private String resourcePackageName;
    private boolean started;

    private PushAgent(Context context) {
    }

    public static PushAgent getInstance(Context context) {
        if (instance == null) {
            synchronized (PushAgent.class) {
                if (instance == null) {
                    instance = new PushAgent(context);
                }
            }
        }
        return instance;
    }

    public void setResourcePackageName(String name) {
        resourcePackageName = name;
    }

    public void onAppStart() {
        started = true;
    }

    /** No Umeng push service is reached: the registration fails at once. */
    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "no push service");
        }
    }
}
