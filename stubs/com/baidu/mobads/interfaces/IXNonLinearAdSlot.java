// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXNonLinearAdSlot.
package com.baidu.mobads.interfaces;

public interface IXNonLinearAdSlot {
}
