// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.production.DexLoader.
package com.baidu.mobads.production;

public class DexLoader {
  public static dalvik.system.DexClassLoader getLoader(Object p0) {
    return null;
  }
}
