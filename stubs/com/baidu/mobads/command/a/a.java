// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.command.a.a.
package com.baidu.mobads.command.a;

public class a {
  public static com.baidu.mobads.interfaces.download.activate.IXAppInfo a(com.baidu.mobads.command.a_2 p0) {
    return null;
  }
}
