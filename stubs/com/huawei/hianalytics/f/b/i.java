// Stand-in for the Huawei HiAnalytics SDK's short-named report part com.huawei.hianalytics.f.b.i: the common part of a report (token, iv, url part, channel, digest and its time); a() is the text the digest is made of.
package com.huawei.hianalytics.f.b;

public class i {

    private String token = "";
    private String iv = "";
    private String path = "";
    private String channel = "";
    private String digest = "";
    private String time = "";

    public void a(String token) {
        this.token = token;
    }

    public void b(String iv) {
        this.iv = iv;
    }

    public void c(String path) {
        this.path = path;
    }

    public void d(String channel) {
        this.channel = channel;
    }

    public void e(String digest) {
        this.digest = digest;
    }

    public void f(String time) {
        this.time = time;
    }

    public String a() {
        return token + iv + path + channel;
    }
}
