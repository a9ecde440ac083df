package com.huawei.hianalytics.f.f;

import android.content.SharedPreferences;
import android.util.Pair;

import app.download.ipc.StringCrypto;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility for constructing report payloads.
 */
public class l {

    /**
     * Builds a report payload for the given events.
     *
     * @param items list of event wrappers to include
     * @param appId the application id
     * @param token the token
     * @return the built report payload
     */
    static com.huawei.hianalytics.f.b.h a(List<com.huawei.hianalytics.f.b.e> items, String appId, String token) {
        com.huawei.hianalytics.f.c.a cache = g.a().b();
        long lCreateTime = cache.c();
        String key;
        String iv;

        if (lCreateTime == 0L) {
            long currentTime = System.currentTimeMillis();
            key = com.huawei.hianalytics.f.g.e.a();
            iv = com.huawei.hianalytics.f.g.f.a(key);
            cache.a(currentTime);
            cache.a(key);
            cache.b(iv);
        } else {
            long currentTime = System.currentTimeMillis();
            // Regenerate the key once it is older than 12 hours
            if (currentTime - lCreateTime > 43200000L) {
                key = com.huawei.hianalytics.f.g.e.a();
                iv = com.huawei.hianalytics.f.g.f.a(key);
                cache.a(currentTime);
                cache.a(key);
                cache.b(iv);
            } else {
                key = cache.a();
                iv = cache.b();
            }
        }
        com.huawei.hianalytics.f.b.h report = new com.huawei.hianalytics.f.b.h(key, token, appId);
        com.huawei.hianalytics.f.b.i commonInfo = a(iv, token, appId);
        report.a(commonInfo);
        report.a(b(appId, token));
        report.a(a(appId, token));

        List<com.huawei.hianalytics.f.b.a> eventRecords = new ArrayList<com.huawei.hianalytics.f.b.a>();
        long current = System.currentTimeMillis();
        long limit = Long.valueOf(1000 * 60 * 60 * 24)
                * com.huawei.hianalytics.a.c.g(token, appId);
        for (com.huawei.hianalytics.f.b.e item : items) {
            if (!item.a(current, limit)) {
                eventRecords.add(item.a());
            }
        }
        report.a(eventRecords);
        return report;
    }

    /**
     * Builds common info for the payload and computes its digest.
     *
     * @param iv value derived from the report key
     * @param token token
     * @param appId application id
     * @return the common info object
     */
    private static com.huawei.hianalytics.f.b.i a(String iv, String token, String appId) {
        com.huawei.hianalytics.f.b.i commonInfo = new com.huawei.hianalytics.f.b.i();
        commonInfo.b(iv);
        commonInfo.d(com.huawei.hianalytics.a.b.e());
        commonInfo.a(token);
        StringBuffer sb = new StringBuffer(StringCrypto.decryptString(""))
                .append(appId).append(StringCrypto.decryptString(""));
        commonInfo.c(sb.toString());

        String hexString = com.huawei.hianalytics.a.b.b(
                com.huawei.hianalytics.d.a.a().g(token, appId));
        try {
            com.huawei.hianalytics.f.d.a.a(commonInfo.a(), hexString,
                    new a(commonInfo));
        } catch (NoSuchAlgorithmException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        } catch (UnsatisfiedLinkError e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        }
        return commonInfo;
    }

    /**
     * Builds device info for the payload.
     *
     * @param appId   application id
     * @param context token
     * @return the device info object
     */
    private static com.huawei.hianalytics.f.b.j a(String appId, String context) {
        com.huawei.hianalytics.f.b.j deviceInfo = new com.huawei.hianalytics.f.b.j();
        a(deviceInfo, appId, context);
        return deviceInfo;
    }

    /**
     * Wraps raw events into event wrappers.
     *
     * @param events base event array
     * @return list of event wrappers
     */
    static List<com.huawei.hianalytics.f.b.e> a(com.huawei.hianalytics.f.b.c[] events) {
        List<com.huawei.hianalytics.f.b.e> items = new ArrayList<com.huawei.hianalytics.f.b.e>(events.length);
        for (com.huawei.hianalytics.f.b.c e : events) {
            items.add(new com.huawei.hianalytics.f.b.g(e));
        }
        return items;
    }

    /**
     * Fills the application info.
     *
     * @param appInfo application info object
     * @param appId   application id
     * @param context token
     */
    private static void a(com.huawei.hianalytics.f.b.b appInfo, String appId,
            String context) {
        if (appInfo == null) {
            return;
        }
        String appKey = com.huawei.hianalytics.d.a.a().d(context,
                appId);

        com.huawei.hianalytics.c.a result = com.huawei.hianalytics.d.a.a().a(context, appId);
        com.huawei.hianalytics.c.b type = result.a();
        String typeA = "";
        String typeB = "";
        String typeC = "";
        switch (type) {
            case a:
                typeA = result.b();
                break;
            case b:
                typeB = result.b();
                break;
            case c:
                typeC = result.b();
                break;
            default:
                break;
        }
        String enable = com.huawei.hianalytics.a.b
                .b(com.huawei.hianalytics.d.a.a().g(context, appId));
        String uuid = com.huawei.hianalytics.d.a.a().c(context, appId);
        String versionCode = com.huawei.hianalytics.a.c.a(context, appId);
        appInfo.a(appKey);
        appInfo.c(enable);
        appInfo.b(typeA);
        appInfo.d(uuid);
        appInfo.e(typeB);
        appInfo.g(typeC);
        appInfo.f(versionCode);
    }

    /**
     * Fills the device info.
     *
     * @param deviceInfo device info object
     * @param appId      application id
     * @param context    token
     */
    private static void a(com.huawei.hianalytics.f.b.j deviceInfo, String appId,
            String context) {
        deviceInfo.c(com.huawei.hianalytics.a.b.b());
        Pair pair = com.huawei.hianalytics.d.a.a().b(context,
                appId);
        deviceInfo.f((String) pair.first);
        deviceInfo.g((String) pair.second);
        deviceInfo.d(com.huawei.hianalytics.a.b.d());
        SharedPreferences values = com.huawei.hianalytics.f.g.g.b(g.a().c(), StringCrypto.decryptString(""));
        String json = (String) com.huawei.hianalytics.f.g.g.b(
                values,
                StringCrypto.decryptString(""), "");
        deviceInfo.e(json);
        deviceInfo.b(com.huawei.hianalytics.d.a.a().e(context, appId));
        deviceInfo.a(com.huawei.hianalytics.d.a.a().f(context, appId));
    }

    /**
     * Builds application info for the payload.
     *
     * @param appId   application id
     * @param context token
     * @return the application info object
     */
    private static com.huawei.hianalytics.f.b.b b(String appId, String context) {
        com.huawei.hianalytics.f.b.b appInfo = new com.huawei.hianalytics.f.b.b();
        a(appInfo, appId, context);
        return appInfo;
    }

    /**
     * Callback used to set digest and time into common info.
     */
    static class a implements com.huawei.hianalytics.f.d.a.a_2 {

        private com.huawei.hianalytics.f.b.i a;

        /**
         * Initializes the response callback.
         *
         * @param info common info object
         */
        public a(com.huawei.hianalytics.f.b.i info) {
            this.a = info;
        }

        @Override
        public void a(long v, byte[] digest) {
            this.a.f(String.valueOf(v));
            this.a.e(com.huawei.hianalytics.f.g.e.a(digest));
        }
    }
}
