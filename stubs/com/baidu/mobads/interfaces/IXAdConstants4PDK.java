// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdConstants4PDK.
package com.baidu.mobads.interfaces;

public interface IXAdConstants4PDK {
  Object SlotType = null;











  class SlotType {










  }
}
