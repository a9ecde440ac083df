/*
 * Request info for native feed ads: the constructor sets the base URL with its protocol adjusted,
 * and a() adds one extra parameter pair chosen by the j flag, without the page size or number.
 */
package com.baidu.mobads.production.c;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class d extends com.baidu.mobads.vo.d {
    public d(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType) {
        super(context, activity, slotType);
        this.b = i.replaceURLWithSupportProtocol(StringCrypto.decryptString(""));
        this.a(StringCrypto.decryptString(""));
    }

    @Override
    protected HashMap<String, String> a() {
        HashMap<String, String> params = new HashMap();
        // j decides which decoded pair is sent.
        if (this.j) {
            params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        return params;
    }

    @Override
    public String b() {
        return super.b();
    }
}
