// Stand-in for the Huawei HiAnalytics SDK's short-named id manager com.huawei.hianalytics.d.a: the tree's config.IdManager under short names.
package com.huawei.hianalytics.d;

import android.content.Context;
import android.util.Pair;

import com.huawei.hianalytics.config.IdManager;

public class a {

    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    private static IdManager ids(Context context) {
        IdManager manager = IdManager.getInstance();
        if (context != null) {
            manager.init(context);
        }
        return manager;
    }

    /** Id result of the default config. */
    public com.huawei.hianalytics.c.a b() {
        return com.huawei.hianalytics.c.a.from(IdManager.getInstance().createDefaultConfig());
    }

    public com.huawei.hianalytics.c.a a(Context context, String appId) {
        return com.huawei.hianalytics.c.a.from(ids(context).buildConfig(appId, ""));
    }

    public Pair<String, String> b(Context context, String appId) {
        return ids(context).getOrCreateIdPair(appId, "");
    }

    /** Default app key. */
    public String c() {
        return IdManager.getInstance().getDefaultAppKey();
    }

    public String c(Context context, String appId) {
        return ids(context).getCachedAnonymousId(appId, "");
    }

    /** Device udid. */
    public String d() {
        return IdManager.getInstance().getUdid();
    }

    public String d(Context context, String appId) {
        return ids(context).getCachedUdid(appId, "");
    }

    /** Package name of the app. */
    public String e() {
        return IdManager.getInstance().getPackageNameValue();
    }

    public String e(Context context, String appId) {
        return ids(context).getCachedSerial(appId, "");
    }

    /** Version name of the app. */
    public String f() {
        return IdManager.getInstance().getVersionNameValue();
    }

    public String f(Context context, String appId) {
        return ids(context).getCachedValue(appId, "");
    }

    public boolean g(String token, String appId) {
        return IdManager.getInstance().isEnabled(appId, token);
    }

    public boolean g(Context context, String appId) {
        return ids(context).isEnabled(appId, "");
    }
}
