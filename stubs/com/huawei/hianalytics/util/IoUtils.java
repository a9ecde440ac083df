// Stand-in for the Huawei HiAnalytics SDK helper com.huawei.hianalytics.util.IoUtils: closes streams (logging the caller's code on failure) and reads a stream to text.
package com.huawei.hianalytics.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {

    public static void close(int code, Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            com.huawei.hianalytics.g.b.c("HiAnalytics", "close failed: " + code);
        }
    }

    public static String readToString(InputStream input, int bufferSize) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[Math.max(bufferSize, 256)];
        int read;
        while ((read = input.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}
