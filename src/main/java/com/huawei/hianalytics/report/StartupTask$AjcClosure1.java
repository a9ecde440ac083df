package com.huawei.hianalytics.report;

import android.content.SharedPreferences;

import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPointData;

public class StartupTask$AjcClosure1 extends ClosureBase {
    public StartupTask$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        StartupTask.apply_aroundBody0((StartupTask) state[0], (SharedPreferences.Editor) state[1], (JoinPointData) state[2]);
        return null;
    }
}
