// Stand-in for the Xiaomi push SDK type com.xiaomi.mipush.sdk.PushMessageReceiver (not served here): only the members this tree calls.
package com.xiaomi.mipush.sdk;

public class PushMessageReceiver {
}
