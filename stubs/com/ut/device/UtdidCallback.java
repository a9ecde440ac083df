// Stand-in for the Alibaba UTDID SDK type com.ut.device.UtdidCallback (not served here): only the members this tree calls.
package com.ut.device;

public interface UtdidCallback {

    void onResult(int code, String utdid);
}
