// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdResource.
package com.baidu.mobads.interfaces;

public interface IXAdResource {
  boolean getAPOOpen();

  Object getAdId();

  String getAppName();

  String getAppPackageName();

  Object getAppSize();

  Object getClickThroughUrl();

  CharSequence getOriginClickUrl();

  String getPage();

  Object getQueryKey();

  String getTitle();

  boolean isActionOnlyWifi();

  Object isAutoOpen();

  Boolean isPopNotif();

  Object isTooLarge();
}
