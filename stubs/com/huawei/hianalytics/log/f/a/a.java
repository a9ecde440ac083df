// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.f.a.a: one file of a log report (checksum, size, second checksum).
package com.huawei.hianalytics.log.f.a;

public class a {

    private final String checksum;
    private final String size;
    private final String secondChecksum;

    public a(String checksum, String size, String secondChecksum) {
        this.checksum = checksum;
        this.size = size;
        this.secondChecksum = secondChecksum;
    }

    public String a() {
        return checksum;
    }

    public String b() {
        return size;
    }

    public String c() {
        return secondChecksum;
    }
}
