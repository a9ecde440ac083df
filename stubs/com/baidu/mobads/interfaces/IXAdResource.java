// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdResource.
package com.baidu.mobads.interfaces;

public interface IXAdResource {
  default boolean getAPOOpen() {
    return false;
  }

  default Object getAdId() {
    return null;
  }

  default String getAppName() {
    return null;
  }

  default String getAppPackageName() {
    return null;
  }

  default Object getAppSize() {
    return null;
  }

  default Object getClickThroughUrl() {
    return null;
  }

  default String getOriginClickUrl() {
    return null;
  }

  default String getPage() {
    return null;
  }

  default Object getQueryKey() {
    return null;
  }

  default String getTitle() {
    return null;
  }

  default boolean isActionOnlyWifi() {
    return false;
  }

  default Object isAutoOpen() {
    return null;
  }

  default Boolean isPopNotif() {
    return null;
  }

  default Object isTooLarge() {
    return null;
  }
}
