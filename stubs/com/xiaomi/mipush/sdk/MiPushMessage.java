// Stand-in for the Xiaomi push SDK type com.xiaomi.mipush.sdk.MiPushMessage (not served here): only the members this tree calls.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
}
