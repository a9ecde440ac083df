// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.component.MonitorLogReplaceManager.
package com.baidu.mobads.component;

public class MonitorLogReplaceManager {
  public static void sendImpressionLog(com.baidu.mobads.interfaces.IXAdInstanceInfo p0, com.baidu.mobads.interfaces.IXAdContainer.AdContainerContext p1) {
  }
}
