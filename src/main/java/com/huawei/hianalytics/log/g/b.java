/*
 * Compresses the cache directory into the log directory, trims the log directory to the configured
 * count, then posts message 6 to the given handler after two seconds, which a's handler turns into
 * a g task. It stops early, without posting, when the log-directory check fails or the directory
 * lists no files.
 */
package com.huawei.hianalytics.log.g;

import android.os.Handler;

import com.huawei.hianalytics.log.file.a_2;

import java.io.File;
import java.util.Arrays;

import app.download.ipc.StringCrypto;

public class b
        implements e {
    private Handler d_4;

    private String b_3;

    private String c;

    private String a_10;

    public b(String prefix, Handler handler, String baseDir) {
        this.a_10 = prefix;
        this.d_4 = handler;
        this.b_3 = (baseDir + com.huawei.hianalytics.log.b.a.a_2.b);
        this.c = (baseDir + com.huawei.hianalytics.log.b.a.a_2.c);
    }

    @Override
    public void run() {
        if (!com.huawei.hianalytics.log.e.f.a(this.c)) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        com.huawei.hianalytics.log.f.c operations = new com.huawei.hianalytics.log.f.b();
        a_2.a(b_3, com.huawei.hianalytics.a.d.f() + 1);
        // A failed compression is only logged, so the trim and the message still follow.
        if (!operations.a(b_3, this.a_10, this.c)) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        File[] files = a_2.a(this.c);
        int length = files.length;
        if (length == 0) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        // Trimming has two stages: f.b reduces the files first, and only if its count still
        // exceeds the limit are the entries listed again, sorted with a_2.a and cut to the limit.
        if (length > com.huawei.hianalytics.a.d.g()) {
            int remaining = com.huawei.hianalytics.log.e.f.b(files);
            if (remaining > com.huawei.hianalytics.a.d.g()) {
                File[] listFiles2 = a_2.a(this.c);
                Arrays.sort(listFiles2, new a_2.a());
                a_2.a(listFiles2, com.huawei.hianalytics.a.d.g());
            }
        }
        this.d_4.sendEmptyMessageDelayed(6, 2000L);
    }
}
