// Stand-in for the vivo push SDK type com.vivo.push.sdk.PushMessageCallback (not served here): only the members this tree calls.
package com.vivo.push.sdk;

public class PushMessageCallback {
}
