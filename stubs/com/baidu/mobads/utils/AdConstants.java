// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.AdConstants.
package com.baidu.mobads.utils;

public class AdConstants extends com.baidu.mobads.utils.i {
  public String feedsTrackerParameterKeyList() {
    return null;
  }

  public String feedsTrackerParameterKeyProgress() {
    return null;
  }

  public int getActTypeDownload() {
    return 0;
  }

  public String getAdCreativeTypeImage() {
    return null;
  }

  public Object getAdCreativeTypeRichmedia() {
    return null;
  }

  public Object getAdCreativeTypeVideo() {
    return null;
  }

  public String getExtraSupportedActionType() {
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
