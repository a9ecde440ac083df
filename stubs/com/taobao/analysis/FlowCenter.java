// Stand-in for the Taobao network analysis SDK type com.taobao.analysis.FlowCenter (not served here): only the members this tree calls. Keeps traffic totals per refer locally; nothing is reported.
package com.taobao.analysis;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FlowCenter {

    private static final FlowCenter INSTANCE = new FlowCenter();
    private final Map<String, long[]> totals = new HashMap<String, long[]>();

    public static FlowCenter getInstance() {
        return INSTANCE;
    }

    public synchronized void commitFlow(Context context, String refer, String protocolType, String reqIdentifier, long upstream, long downstream) {
        String key = refer == null ? "" : refer;
        long[] t = totals.get(key);
        if (t == null) {
            t = new long[2];
            totals.put(key, t);
        }
        t[0] += upstream;
        t[1] += downstream;
    }

    public synchronized long[] getTotals(String refer) {
        long[] t = totals.get(refer == null ? "" : refer);
        return t == null ? new long[2] : t.clone();
    }
}
