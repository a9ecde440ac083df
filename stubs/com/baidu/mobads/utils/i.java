// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.i.
package com.baidu.mobads.utils;

public class i implements com.baidu.mobads.interfaces.utils.IXAdConstants {
  public String a() {
    return null;
  }

  public String getSupportedActionType4RequestingDownload() {
    return null;
  }

  public String getSupportedActionType4RequestingLandingPage() {
    return null;
  }

  public String getSupportedActionType4RequestingNone() {
    return null;
  }

  public static class E {
  }
}
