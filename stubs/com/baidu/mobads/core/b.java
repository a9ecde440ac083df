// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.core.b.
package com.baidu.mobads.core;

public class b {
  public static dalvik.system.DexClassLoader d() {
    return null;
  }
}
