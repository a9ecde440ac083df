// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.adnet.err.a.
package com.bytedance.sdk.adnet.err;

public class a extends java.lang.RuntimeException {
}
