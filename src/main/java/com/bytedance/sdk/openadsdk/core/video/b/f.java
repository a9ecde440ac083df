/*
 * Reports video playback events for a k, using state from the base class a (b_3, a_10, g, c, h).
 * Each overridden hook builds a parameter map from z.a, z() or y(), adds a common entry computed
 * by z.a(this, g), and sends it with fixed labels through com.bytedance.sdk.openadsdk.c.d along
 * with a_10.get() and b_3.
 */
package com.bytedance.sdk.openadsdk.core.video.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.f.k;
import com.bytedance.sdk.openadsdk.common.z;

import java.util.Map;

import app.download.ipc.StringCrypto;

/**
 * 视频播放相关的事件回传
 */
public class f extends com.bytedance.sdk.openadsdk.core.video.b.a {
    public f(Context context, ViewGroup root, k ad) {
        super(context, root, ad);
    }

    @Override
    protected void a(int width, int height) {
        // Without b_3, nothing is reported.
        if (b_3 == null) {
            return;
        }
        // x() selects one of two event tags; when it is true, three extra entries from n(), p()
        // and m() are added.
        boolean v4 = x();
        String eventTag = StringCrypto.decryptString(v4 ? "" : "");
        Map<String, Object> params = z.a(b_3, width, height, s());
        params.put(StringCrypto.decryptString(""), z.a(this, g));
        if (v4) {
            params.put(StringCrypto.decryptString(""), n());
            params.put(StringCrypto.decryptString(""), p());
            params.put(StringCrypto.decryptString(""), m());
        }
        com.bytedance.sdk.openadsdk.c.d.b(a_10.get(), b_3, StringCrypto.decryptString(""), eventTag, params);
    }

    @Override
    protected void a() {
        Map<String, Object> params = z();
        params.put(StringCrypto.decryptString(""), z.a(this, g));

        // Sends c and the constant 100 as the two numeric values.
        com.bytedance.sdk.openadsdk.c.d.a(a_10.get(), b_3, StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                c, 100, params);
    }

    @Override
    protected void b() {
        Map<String, Object> params = z();
        params.put(StringCrypto.decryptString(""), z.a(this, g));

        // Sends n() and p() as the two numeric values.
        com.bytedance.sdk.openadsdk.c.d.a(a_10.get(), b_3, StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                n(), p(), params);
    }

    @Override
    protected void c() {
        Map<String, Object> params = z();
        params.put(StringCrypto.decryptString(""), z.a(this, g));

        // Sends h and p() as the two numeric values.
        com.bytedance.sdk.openadsdk.c.d.a(a_10.get(), b_3, StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                h, p(), params);
    }

    @Override
    protected void d() {
        // Uses y() for the base map instead of z(), and sends no numeric values.
        Map<String, Object> params = y();
        params.put(StringCrypto.decryptString(""), z.a(this, g));

        com.bytedance.sdk.openadsdk.c.d.a(a_10.get(), b_3, StringCrypto.decryptString(""), StringCrypto.decryptString(""), params);
    }

    @Override
    protected void e() {
        Map<String, Object> params = y();
        params.put(StringCrypto.decryptString(""), z.a(this, g));

        com.bytedance.sdk.openadsdk.c.d.a(a_10.get(), b_3, StringCrypto.decryptString(""), StringCrypto.decryptString(""), params);
    }
}
