// Stand-in for the Alibaba HTTPDNS SDK's payload codec (com.alibaba.sdk.android.httpdns.storage, not served here): stores a host's extra payload as Base64 of its UTF-8 text.
package com.alibaba.sdk.android.httpdns.storage;

import android.util.Base64;

import java.nio.charset.Charset;

final class PayloadCodec {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private PayloadCodec() {
    }

    static String encode(String payload) {
        if (payload == null) {
            return null;
        }
        return Base64.encodeToString(payload.getBytes(UTF8), Base64.NO_WRAP);
    }

    static String decode(String stored) {
        if (stored == null) {
            return null;
        }
        try {
            return new String(Base64.decode(stored, Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
