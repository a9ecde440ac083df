// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdProdInfo.
package com.baidu.mobads.interfaces;

public interface IXAdProdInfo {
  org.json.JSONObject getAttribute();

  String getProdType();
}
