// Stand-in for the Huawei HMS push SDK type com.huawei.hms.support.api.push.clickaction.PushActionHandler: carries out a tapped push message's action (the tree's push.a.a.a).
package com.huawei.hms.support.api.push.clickaction;

import android.content.Context;

import com.huawei.hms.support.api.push.message.PushMessageConfig;

public class PushActionHandler {

    private final Context context;

    private final PushMessageConfig message;

    public PushActionHandler(Context context, PushMessageConfig message) {
        this.context = context;
        this.message = message;
    }

    public static boolean isAllowedAction(String action) {
        return com.huawei.hms.support.api.push.a.a.a.a(action);
    }

    public void dispatch() {
        new com.huawei.hms.support.api.push.a.a.a(context, message).a();
    }
}
