// Stand-in for the Taobao tnet/spdy SDK type org.android.spdy.SpdyAgent (not served here): only the members this tree calls.
package org.android.spdy;

public class SpdyAgent {
}
