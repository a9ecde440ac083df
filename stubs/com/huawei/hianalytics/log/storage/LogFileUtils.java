// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.log.storage.LogFileUtils: the same as the tree's log.storage.f (upload rate, zipping log files).
package com.huawei.hianalytics.log.storage;

import android.content.Context;

import java.io.File;

public class LogFileUtils extends f {

    public static void parseAndSaveRate(Context context, String rate) {
        a(context, rate);
    }

    public static boolean zipFiles(File[] files, File target) {
        return a(files, target);
    }
}
