/*
 * Uploads a log file for each kind of task list that f builds from a server reply. Each task's
 * accessors supply a URL, a content type, headers and a directory. The first file that directory
 * lists is read fully into memory and posted through h.d.a, and the a() value of that call's
 * result is returned. A result of -1 means no tasks, a missing URL or file, or an I/O error on
 * every task.
 */
package com.huawei.hianalytics.log.f;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;

class d {
    static int a(List<com.huawei.hianalytics.log.f.a.c> tasks) throws MalformedURLException {
        if (tasks == null || tasks.size() == 0) {
            com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return -1;
        }
        // Only the first task that reaches the send returns. A later task is tried only after an
        // IOException on an earlier one, because that catch falls through to the next loop pass.
        for (com.huawei.hianalytics.log.f.a.c task : tasks) {
            String url = task.a();
            if (TextUtils.isEmpty(url)) {
                return -1;
            }
            // A URL string that does not parse throws MalformedURLException out of the method
            // instead of returning -1.
            URL urlOut = new URL(url);
            String contentType = task.b();
            Map<String, String> headerMaps = task.d();
            DataInputStream inputStream = null;
            ByteArrayOutputStream outputStream = null;
            try {
                // Find first file in dir
                File targetFile = a(task.c());
                if (targetFile == null) {
                    com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return -1;
                }
                inputStream = new DataInputStream(new FileInputStream(targetFile));
                outputStream = new ByteArrayOutputStream(1024);
                // The whole file is copied in 1024-byte reads into a growable buffer, so memory
                // use grows with file size.
                byte[] bytes = new byte[1024];
                int length;
                while ((length = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, length);
                }
                bytes = outputStream.toByteArray();
                return com.huawei.hianalytics.h.d.a(urlOut.toString(), bytes, contentType, headerMaps).a();
            } catch (IOException e) {
                com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } finally {
                // Runs whether or not the read succeeded, and either stream may still be null
                // here.
                com.huawei.hianalytics.log.e.d.a(7, inputStream);
                com.huawei.hianalytics.log.e.d.a(8, outputStream);
            }
        }
        return -1;
    }

    /**
     * File.listFiles guarantees no order, so the chosen file is whichever entry the file system
     * lists first. A missing or empty directory gives null.
     */
    private static File a(String dirPath) {
        File file = new File(dirPath);
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }
        return files[0];
    }
}
