// Stand-in for the Huawei HiAnalytics SDK's short-named key cache com.huawei.hianalytics.f.c.a: the report key, its iv and when it was made (kept in memory).
package com.huawei.hianalytics.f.c;

public class a {

    private String key = "";
    private String iv = "";
    private long createTime;

    public String a() {
        return key;
    }

    public void a(String key) {
        this.key = key;
    }

    public String b() {
        return iv;
    }

    public void b(String iv) {
        this.iv = iv;
    }

    public long c() {
        return createTime;
    }

    public void a(long createTime) {
        this.createTime = createTime;
    }
}
