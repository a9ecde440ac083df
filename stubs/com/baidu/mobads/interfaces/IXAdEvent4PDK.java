// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdEvent4PDK.
package com.baidu.mobads.interfaces;

public interface IXAdEvent4PDK {
}
