// Stand-in for the Huawei HiAnalytics SDK's short-named id result com.huawei.hianalytics.c.a: the kind of id an instance reports and its value.
package com.huawei.hianalytics.c;

import android.text.TextUtils;

import com.huawei.hianalytics.device.ConfigResult;

public class a {

    private final b kind;

    private final String id;

    public a(b kind, String id) {
        this.kind = kind;
        this.id = id;
    }

    /** The first id the config result holds: primary, else secondary, else tertiary. */
    public static a from(ConfigResult result) {
        if (result == null) {
            return new a(b.d, "");
        }
        if (!TextUtils.isEmpty(result.getPrimaryId())) {
            return new a(b.a, result.getPrimaryId());
        }
        if (!TextUtils.isEmpty(result.getSecondaryId())) {
            return new a(b.b, result.getSecondaryId());
        }
        if (!TextUtils.isEmpty(result.getTertiaryId())) {
            return new a(b.c, result.getTertiaryId());
        }
        return new a(b.d, "");
    }

    public b a() {
        return kind;
    }

    public String b() {
        return id;
    }
}
