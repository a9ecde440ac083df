// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.utils.AdConstants (the supported-action-type getters and E come from its base i, getActTypeDownload from IXAdConstants).
package com.baidu.mobads.utils;

public class AdConstants extends com.baidu.mobads.utils.i {
  public String feedsTrackerParameterKeyList() {
    return null;
  }

  public String feedsTrackerParameterKeyProgress() {
    return null;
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
}
