// Stand-in for the Huawei HMS SDK type com.huawei.hms.api.CheckUpdatelistener (not served here): only the members this tree calls.
package com.huawei.hms.api;

public interface CheckUpdatelistener {

    void onResult(int resultCode);
}
