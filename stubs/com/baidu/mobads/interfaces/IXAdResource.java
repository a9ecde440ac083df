// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdResource.
package com.baidu.mobads.interfaces;

public interface IXAdResource {
}
