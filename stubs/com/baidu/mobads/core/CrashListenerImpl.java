// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.CrashListenerImpl.
package com.baidu.mobads.core;

public class CrashListenerImpl {
  public CrashListenerImpl(Object p0) {
  }
}
