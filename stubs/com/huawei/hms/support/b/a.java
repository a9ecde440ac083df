// Stand-in for the Huawei HMS SDK's analytics bridge com.huawei.hms.support.b.a: no analytics service here, so reporting is off and nothing is sent.
package com.huawei.hms.support.b;

import android.content.Context;

import java.util.Map;

public interface a {

    static a a() {
        return Off.INSTANCE;
    }

    /** Whether reporting is disabled. */
    boolean b();

    void a(Context context, String eventId, Map<String, String> values);

    final class Off implements a {
        static final Off INSTANCE = new Off();

        @Override
        public boolean b() {
            return true;
        }

        @Override
        public void a(Context context, String eventId, Map<String, String> values) {
        }
    }
}
