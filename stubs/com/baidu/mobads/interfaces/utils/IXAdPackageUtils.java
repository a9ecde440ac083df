// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.utils.IXAdPackageUtils.
package com.baidu.mobads.interfaces.utils;

public interface IXAdPackageUtils {
  boolean sendAPOInfo(android.content.Context p0, com.baidu.mobads.command.a_2 p1, String p2, int p3, int p4, int p5);


























  class ApkInfo {

























    public String packageName;

























  }
}
