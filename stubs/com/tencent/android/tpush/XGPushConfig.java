// Stand-in for the Tencent XG push SDK type com.tencent.android.tpush.XGPushConfig (not served here): only the members this tree calls.
package com.tencent.android.tpush;

public class XGPushConfig {
}
