/*
 * Loads a k for an AdSlot, either to show now or to preload, and works with the e singleton for
 * caching. The show path first asks e.c for a valid cached k and answers the listener at once;
 * otherwise, and always when preloading, b(slot, isPreload, listener) requests over the network
 * through c_3 with type 7 and then precaches the video through e.a(k, callback). A preload may
 * instead be parked in e_3; the receiver registered at construction runs parked tasks on a
 * single-thread executor. Only successful preloads are persisted with e.a(slot, ad).
 */
package com.bytedance.sdk.openadsdk.core.video.b;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.core.f.k;
import com.bytedance.sdk.openadsdk.core.f.l;
import com.bytedance.sdk.openadsdk.core.f_2;
import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.common.q;
import com.bytedance.sdk.openadsdk.common.s;
import com.bytedance.sdk.openadsdk.common.z;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.ipc.StringCrypto;

public class g {

    @SuppressLint("StaticFieldLeak")
    private static volatile g a_10;
    private Context b;

    /**
     * Tracks whether g_3 is registered, so c() and d() each act only once per state change.
     */
    private AtomicBoolean d_4 = new AtomicBoolean(false);
    /**
     * Parked precache tasks; a(a) keeps at most one.
     */
    private List<a> e_3 = Collections.synchronizedList(new ArrayList<a>());
    /**
     * A single thread, so parked tasks run one after another in submission order.
     */
    private ExecutorService f = Executors.newSingleThreadExecutor();

    private final BroadcastReceiver g_3 = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Parked tasks run only on the filtered action and only when s.c(b) is nonzero;
            // otherwise they stay queued.
            if (StringCrypto.decryptString("").equals(action)) {
                if (s.c(g.this.b) != 0) {
                    Iterator<a> iter = g.this.e_3.iterator();
                    while (iter.hasNext()) {
                        // Each task is handed to the executor and then removed, so it runs once.
                        g.this.f.execute(iter.next());
                        iter.remove();
                    }
                }
            }
        }
    };
    private final n c_3 = m.d();

    public static g a(Context context) {
        if (a_10 == null) {
            synchronized (g.class) {
                if (a_10 == null) {
                    a_10 = new g(context);
                }
            }
        }
        return a_10;
    }

    // 当前推荐位没有有效的缓存广告时，重新预加载
    public void a() {
        // Uses the slot stored in e; with no slot or an empty code id, nothing is reloaded.
        AdSlot slot = e.a(b).b();
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            return;
        }

        k info = e.a(b).c(slot.getCodeId());
        if (info == null) { // 没有有效广告，需要重新获取
            b(slot);
        }
    }

    public void a(AdSlot slot) {
        e.a(b).b(slot);
    }

    public void a(AdSlot slot, TTAdNative.RewardVideoAdListener listener) {
        q.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + slot);

        // The slot is recorded in e before loading, so a() can later find it.
        e.a(b).a(slot);

        // 若缓存有效，则使用缓存广告；否则，走网络
        a(slot, false, listener);
    }

    public void b(AdSlot slot) {
        // 一定是网络获取
        q.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + slot);
        // A preload always goes to the network and has no listener to notify.
        a(slot, true, null);
    }

    private void a(AdSlot slot, final boolean isPreload, final TTAdNative.RewardVideoAdListener listener) {
        // 预拉取时从网络获取; 展示时尝试获取缓存
        if (isPreload) {
            b(slot, true, listener);
        } else { // 展示流程
            k ad = e.a(b).c(slot.getCodeId());
            // 使用缓存的广告
            if (ad != null) {
                com.bytedance.sdk.openadsdk.core.f.q videoInfo = ad.p();
                // Only a k whose p().i() is non-empty is passed to core.i.a.a().b.
                if (videoInfo != null && !TextUtils.isEmpty(videoInfo.i())) {
                    com.bytedance.sdk.openadsdk.core.i.a.a().b(ad);
                }

                j rewardVideoAd = new j(b, ad, slot);
                // The file path comes from e.a(ad); it is known to exist because e.c already
                // checked it.
                rewardVideoAd.a(e.a(b).a(ad));
                com.bytedance.sdk.openadsdk.c.d.a(ad);

                if (listener != null) {
                    listener.onRewardVideoAdLoad(rewardVideoAd);
                    // A k from e.c already has its video on disk, so onRewardVideoCached is fired
                    // straight after load.
                    listener.onRewardVideoCached(); // 广告须为已缓存
                }
                q.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else {
                // 缓存无效，走网络
                b(slot, false, listener);
            }
        }
    }

    public void a(String codeId) {
        e.a(b).a(codeId);
    }

    // 获取adslot
    @Nullable
    public AdSlot b(String codeId) {
        return e.a(b).b(codeId);
    }

    private g(Context context) {
        this.b = context == null ? m.a() : context.getApplicationContext();

        // Registers the broadcast receiver; the private constructor runs once, through the
        // singleton.
        c();
    }

    private void a(a load) {
        if (load == null) {
            return;
        }

        // Drops the oldest task before adding, so only the newest survives: parking A then B
        // leaves just B.
        if (e_3.size() >= 1) { // 每次最多只取最新的一个缓存
            e_3.remove(0);
        }
        e_3.add(load);
    }

    /**
     * Precaches a parked k when run; on success it persists the slot and k through e.a(slot, ad),
     * as a normal preload does.
     */
    class a implements Runnable {

        k a;
        AdSlot b;

        a(k ad, AdSlot slot) {
            this.a = ad;
            this.b = slot;
        }

        @Override
        public void run() {
            e.a(g.this.b).a(a, new e.a<Object>() {
                @Override
                public void a(boolean success, Object object) {
                    if (success) {
                        e.a(g.this.b).a(a.this.b, a.this.a);
                    }
                }
            });
        }
    }

    /**
     * Clears the files matched by e.a(); any failure is swallowed.
     */
    public void b() {
        try {
            e.a(b).a();
        } catch (Throwable ignored) {
        }
    }

    // 网络获取广告
    private void b(final AdSlot slot, final boolean isPreload, final TTAdNative.RewardVideoAdListener listener) {
        l loadAdParams = new l();
        // Request mode: 2 for preload, 1 for show.
        loadAdParams.b = isPreload ? 2 : 1;

        c_3.a(slot, loadAdParams, 7, new n.a() {

            @Override
            public void a(final int code, final String message) {
                // 预拉取时，不通知load失败，仅展示时才通知
                if (!isPreload) {
                    if (listener != null) {
                        listener.onError(code, message);
                    }
                }
            }

            @Override
            public void a(com.bytedance.sdk.openadsdk.core.f.a adResponse) {
                // Only the first entry of adResponse.c() is used.
                if (adResponse.c() != null && !adResponse.c().isEmpty()) {
                    q.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + isPreload);
                    final k ad = (k) adResponse.c().get(0);

                    try {
                        // When s().a() is non-empty, that url is preloaded with report parameters
                        // carrying the code id, type 7, B() and E().
                        if (ad.s() != null && !TextUtils.isEmpty(ad.s().a())) {
                            final String url = ad.s().a();
                            com.bytedance.sdk.openadsdk.f.b reportParams = new com.bytedance.sdk.openadsdk.f.b(true);
                            reportParams.a(slot.getCodeId());
                            reportParams.a(7);
                            reportParams.c(ad.B());
                            reportParams.d(ad.E());
                            reportParams.b(z.h(ad.E()));

                            com.bytedance.sdk.openadsdk.f.c.a(g.this.b).f().preload(url, reportParams);
                        }

                        com.bytedance.sdk.openadsdk.core.f.q videoInfo = ad.p();
                        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.i())) {
                            com.bytedance.sdk.openadsdk.core.i.a.a().b(ad);
                        }
                    } catch (Throwable ignored) {}

                    // 返回广告对象
                    final j rewardVideoAd = new j(g.this.b, ad, slot);
                    // The listener gets the j before its video is cached; onRewardVideoCached
                    // follows only if precaching succeeds.
                    if (!isPreload) {
                        if (listener != null) {
                            listener.onRewardVideoAdLoad(rewardVideoAd);
                        }
                    }

                    // 是否缓存视频
                    if (ad.N()) {
                        // 预拉取且配置要求时，非首选网络下不立即预缓存，暂存任务等待网络变化
                        if (isPreload && m.f().l(slot.getCodeId()).d == 1) {
                            if (!s.d(g.this.b)) {
                                g.this.a(new a(ad, slot));
                                return;
                            }
                        }
                        e.a(g.this.b).a(ad, new e.a<Object>() {
                            @Override
                            public void a(boolean success, Object object) {
                                q.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + success + StringCrypto.decryptString("") + isPreload);

                                if (success) {
                                    // The cached path is set on the j only on success.
                                    String path = e.a(g.this.b).a(ad);
                                    rewardVideoAd.a(path);
                                }

                                //  预缓存是否成功决定是否回调
                                if (!isPreload) {
                                    // In the show path this runs whatever the outcome; only
                                    // onRewardVideoCached depends on success.
                                    com.bytedance.sdk.openadsdk.c.d.a(ad);
                                    if (success) {
                                        if (listener != null) {
                                            listener.onRewardVideoCached();
                                        }
                                    }
                                } else {
                                    if (success) {
                                        // 预缓存模式 && 缓存成功 才持久化
                                        e.a(g.this.b).a(slot, ad);
                                    }
                                }
                            }
                        });
                    } else {
                        // When N() is false there is no video to cache; only a show request gets
                        // error -4.
                        if (!isPreload) {
                            if (listener != null) {
                                listener.onError(-4, f_2.a(-4));
                            }
                        }
                    }
                } else { // 无广告
                    // An empty result reports -3, again only to a show request.
                    if (!isPreload) {
                        if (listener != null) {
                            listener.onError(-3, f_2.a(-3));
                        }
                    }
                }
            }
        });
    }

    private void c() {
        // Returns early if already registered, so the receiver is never registered twice.
        if (d_4.get()) {
            return;
        }
        d_4.set(true);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringCrypto.decryptString(""));
        try {
            b.registerReceiver(g_3, intentFilter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Called only from finalize; it unregisters once and swallows errors.
     */
    private void d() {
        if (!d_4.get()) {
            return;
        }
        d_4.set(false);
        try {
            b.unregisterReceiver(g_3);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        d();
    }
}
