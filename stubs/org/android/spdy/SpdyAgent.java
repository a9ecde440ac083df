// Stand-in for the Taobao tnet/spdy SDK type org.android.spdy.SpdyAgent (not served here): only the members this tree calls. The native tnet library is not here; certificates need no setup.
package org.android.spdy;

public class SpdyAgent {

    public static void InitializeCerts() {
    }
}
