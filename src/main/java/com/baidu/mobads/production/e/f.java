/*
 * Gives request info to the interstitial slot and carries an isInterstitial flag. When the flag is
 * true, the constructor replaces the inherited b using i.replaceURLWithSupportProtocol and b()
 * defers to the base. When it is false, b() returns a fixed decrypted string. a() always adds one
 * fixed key/value pair.
 */
package com.baidu.mobads.production.e;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class f extends com.baidu.mobads.vo.d {
    private Boolean a;

    public f(Context context, Activity activity, IXAdConstants4PDK.SlotType adSlotType, Boolean isInterstitial) {
        super(context, activity, adSlotType);
        this.a = isInterstitial;
        // booleanValue() needs a non-null flag; b.java always passes true.
        if(this.c().booleanValue()) {
            this.b = i.replaceURLWithSupportProtocol(StringCrypto.decryptString(""));
        }

    }

    public Boolean c() {
        return this.a;
    }

    protected HashMap<String, String> a() {
        HashMap params = new HashMap();
        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return params;
    }

    public String b() {
        return this.c().booleanValue()?super.b():StringCrypto.decryptString("");
    }
}
