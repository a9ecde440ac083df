// Stand-in for the Tencent XG push SDK type com.tencent.android.tpush.XGPushConfig (not served here): only the members this tree calls. No XG push service: there is no token.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static String getToken(Context context) {
        return null;
    }
}
