// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.h.a: the SDK's pinned server certificates. None are held here, so the analytics TLS trust store is empty and nothing is sent.
package com.huawei.hianalytics.h;

public abstract class a {

    static final String[] a = {};
}
