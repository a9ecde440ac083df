// Stand-in for the Huawei HiAnalytics SDK's short-named id manager com.huawei.hianalytics.d.a: the tree's config.IdManager under short names.
package com.huawei.hianalytics.d;

import android.util.Pair;

import com.huawei.hianalytics.config.IdManager;

public class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    /** The id manager, set up with the app context of the HiAnalytics instance when there is one. */
    private static IdManager ids() {
        IdManager manager = IdManager.getInstance();
        android.content.Context context = com.huawei.hianalytics.f.f.g.a().c();
        if (context != null) {
            manager.init(context);
        }
        return manager;
    }

    /** Id result of the default config. */
    public com.huawei.hianalytics.c.a b() {
        return com.huawei.hianalytics.c.a.from(IdManager.getInstance().createDefaultConfig());
    }

    public com.huawei.hianalytics.c.a a(String token, String appId) {
        return com.huawei.hianalytics.c.a.from(ids().buildConfig(appId, token));
    }

    public Pair<String, String> b(String token, String appId) {
        return ids().getOrCreateIdPair(appId, token);
    }

    /** Default app key. */
    public String c() {
        return IdManager.getInstance().getDefaultAppKey();
    }

    public String c(String token, String appId) {
        return ids().getCachedAnonymousId(appId, token);
    }

    /** Device udid. */
    public String d() {
        return IdManager.getInstance().getUdid();
    }

    public String d(String token, String appId) {
        return ids().getCachedUdid(appId, token);
    }

    /** Package name of the app. */
    public String e() {
        return IdManager.getInstance().getPackageNameValue();
    }

    public String e(String token, String appId) {
        return ids().getCachedSerial(appId, token);
    }

    /** Version name of the app. */
    public String f() {
        return IdManager.getInstance().getVersionNameValue();
    }

    public String f(String token, String appId) {
        return ids().getCachedValue(appId, token);
    }

    public boolean g(String token, String appId) {
        return IdManager.getInstance().isEnabled(appId, token);
    }
}
