// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.i.
package com.baidu.mobads.utils;

public class i implements com.baidu.mobads.interfaces.utils.IXAdConstants {
  public Object a() {
    return null;
  }

  public Object getSupportedActionType4RequestingDownload() {
    return null;
  }

  public Object getSupportedActionType4RequestingLandingPage() {
    return null;
  }

  public Object getSupportedActionType4RequestingNone() {
    return null;
  }
























































  public static class E {























































  }
}
