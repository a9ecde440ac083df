// Stand-in for the Huawei HMS push SDK's notification style enum com.huawei.hms.support.api.push.a.c.a (by ordinal as the message carries it; b is the default).
package com.huawei.hms.support.api.push.a.c;

public enum a {
    a, b, c, d, e, f, g, h, i
}
