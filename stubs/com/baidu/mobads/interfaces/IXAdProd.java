// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdProd.
package com.baidu.mobads.interfaces;

public interface IXAdProd {
}
