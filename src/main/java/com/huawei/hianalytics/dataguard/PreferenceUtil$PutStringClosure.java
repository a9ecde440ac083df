package com.huawei.hianalytics.dataguard;

import android.content.SharedPreferences;

import app.download.ipc.AroundClosure;
import app.download.ipc.JoinPoint;

public class PreferenceUtil$PutStringClosure extends AroundClosure {
    public PreferenceUtil$PutStringClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreferenceUtil.applyPutString((SharedPreferences.Editor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
