// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.mode.Mode: the multi-user mode query and the states of finding it.
package com.huawei.updatesdk.sdk.mode;

public interface Mode {

    enum ModeType {
        UNKNOWN, DIRECT, REFLECTIVE, FAILED
    }

    int getMode();
}
