// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.g.f: appends one log line to the module's cache file (root + log.b.a.a_2.b).
package com.huawei.hianalytics.log.g;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class f implements e {

    private final com.huawei.hianalytics.log.c.a entry;
    private final String root;

    public f(com.huawei.hianalytics.log.c.a entry, Object unused, String root) {
        this.entry = entry;
        this.root = root;
    }

    @Override
    public void run() {
        if (entry == null || root == null) {
            return;
        }
        File dir = new File(root + com.huawei.hianalytics.log.b.a.a_2.b);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        FileWriter writer = null;
        try {
            writer = new FileWriter(new File(dir, "hianalytics.log"), true);
            writer.write(entry.toString());
            writer.write('\n');
        } catch (IOException e) {
            com.huawei.hianalytics.g.b.c("HiAnalytics", "log write failed");
        } finally {
            com.huawei.hianalytics.log.e.d.a(0, writer);
        }
    }
}
