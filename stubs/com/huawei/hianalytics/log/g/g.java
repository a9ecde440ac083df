// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.log.g.g: the upload of the kept log files. No log server is set up here: the task sends nothing.
package com.huawei.hianalytics.log.g;

import android.content.Context;

public class g implements e {

    private final Context context;
    private final String prefix;
    private final String root;

    public g(Context context, String prefix, String root) {
        this.context = context;
        this.prefix = prefix;
        this.root = root;
    }

    @Override
    public void run() {
        com.huawei.hianalytics.g.b.b("HiAnalytics", "no log server: upload skipped");
    }
}
