// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.adnet.err.NetException.
package com.bytedance.sdk.adnet.err;

public class NetException extends java.lang.Exception {
}
