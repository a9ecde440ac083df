// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters.
package com.baidu.mobads.interfaces.feeds;

public interface IXAdFeedsRequestParameters {
  default int getAPPConfirmPolicy() {
    return 0;
  }

  default Object getAdPlacementId() {
    return null;
  }
}
