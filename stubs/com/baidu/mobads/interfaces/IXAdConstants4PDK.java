// Stand-in for the Baidu Mobads ad SDK com.baidu.mobads.interfaces.IXAdConstants4PDK.
package com.baidu.mobads.interfaces;

public interface IXAdConstants4PDK {

  class SlotType {

    public static com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType SLOT_TYPE_FEEDS;

    public static com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType SLOT_TYPE_INTERSTITIAL;

    public static com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType SLOT_TYPE_JSSDK;

    public static com.baidu.mobads.interfaces.IXAdConstants4PDK.SlotType SLOT_TYPE_SPLASH;

    public Object getValue() {
      return null;
    }

  }
}
