// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.AdConstants.
package com.baidu.mobads.utils;

public class AdConstants {
  public Object getAdCreativeTypeImage() {
    return null;
  }

  public Object getAdCreativeTypeRichmedia() {
    return null;
  }

  public Object getAdCreativeTypeVideo() {
    return null;
  }

  public Object getExtraSupportedActionType() {
    return null;
  }

  public Object getSupportedActionType4RequestingDownload() {
    return null;
  }

  public Object getSupportedActionType4RequestingLandingPage() {
    return null;
  }

  public String getSupportedActionType4RequestingNone() {
    return null;
  }





















  public static class E {




















  }
}
