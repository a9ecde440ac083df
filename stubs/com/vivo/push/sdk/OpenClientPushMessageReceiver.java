// Stand-in for the vivo push SDK type com.vivo.push.sdk.OpenClientPushMessageReceiver (not served here): only the members this tree calls.
package com.vivo.push.sdk;

public class OpenClientPushMessageReceiver {
}
