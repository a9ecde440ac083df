// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdProdInfo.
package com.baidu.mobads.interfaces;

public interface IXAdProdInfo {
  default org.json.JSONObject getAttribute() {
    return null;
  }

  default String getProdType() {
    return null;
  }
}
