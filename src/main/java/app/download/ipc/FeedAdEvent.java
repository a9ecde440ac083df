/*
 * Carries an ad event together with the ad slot it came from. Each constructor passes the event
 * type and an optional payload (string data, map, integer value, or a combination) to the base
 * class `b`, then stores the slot that `getAdSlot` returns.
 */
package app.download.ipc;

import com.baidu.mobads.interfaces.IXAdEvent4PDK;
import com.baidu.mobads.interfaces.IXAdProd;
import com.baidu.mobads.openad.events.b;

import java.util.HashMap;

public class FeedAdEvent extends b implements IXAdEvent4PDK {

    /**
     * Set once in every constructor and never reassigned, so `getAdSlot` returns whatever the
     * creator passed, null included.
     */
    private IXAdProd adSlot;

    public FeedAdEvent(String type, IXAdProd pSlot) {
        super(type);
        this.adSlot = pSlot;
    }

    public FeedAdEvent(String type, String data, IXAdProd pSlot) {
        super(type, data);
        this.adSlot = pSlot;
    }

    public FeedAdEvent(String type, HashMap<String, Object> map, IXAdProd pSlot) {
        super(type, map);
        this.adSlot = pSlot;
    }

    public FeedAdEvent(String type, int value, IXAdProd pSlot) {
        super(type, value);
        this.adSlot = pSlot;
    }

    public FeedAdEvent(String type, int value, HashMap<String, Object> map,
                       IXAdProd pSlot) {
        super(type, value, map);
        this.adSlot = pSlot;
    }

    public FeedAdEvent(String type, int value, String desc, IXAdProd pSlot) {
        super(type, value, desc);
        this.adSlot = pSlot;
    }

    @Override
    public IXAdProd getAdSlot() {
        return this.adSlot;
    }

}
