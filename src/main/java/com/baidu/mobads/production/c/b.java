/*
 * Request info for H5 template feed ads: the constructor sets the base URL with its protocol
 * adjusted, and a() builds the extra query parameters, a pair chosen by j plus the page width,
 * height and number.
 */
package com.baidu.mobads.production.c;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class b extends com.baidu.mobads.vo.d {
    /**
     * Page number, width and height all start at 1, so a request sent before any setter still
     * carries 1 for each.
     */
    private int a = 1;
    private int l = 1;
    private int m = 1;

    public b(Context context, Activity activity, IXAdConstants4PDK.SlotType slotType) {
        super(context, activity, slotType);
        this.b = i.replaceURLWithSupportProtocol(StringCrypto.decryptString(""));
        this.a(StringCrypto.decryptString(""));
    }

    @Override
    protected HashMap<String, String> a() {
        HashMap<String, String> params = new HashMap();

        // j picks which decoded key and value pair is added.
        if (this.j) {
            params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        params.put(StringCrypto.decryptString(""), "" + this.l);
        params.put(StringCrypto.decryptString(""), "" + this.m);
        params.put(StringCrypto.decryptString(""), "" + this.a);
        return params;
    }

    public void a(int pageNumber) {
        this.a = pageNumber;
    }

    public void b(int pageWidth) {
        this.l = pageWidth;
    }

    public void c(int pageHeight) {
        this.m = pageHeight;
    }

    @Override
    public String b() {
        return super.b();
    }
}
