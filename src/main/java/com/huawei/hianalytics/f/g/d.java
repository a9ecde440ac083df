/*
 * Reads and deletes small text files in the app's private files directory. Their names are built
 * from a key and the package name by d(context,key). A read first passes c(context,key), which
 * rejects files that are missing or larger than 5 MB. It then streams the file in 2048-byte chunks
 * into a util.a buffer and decodes it with a charset named via StringCrypto. Reads and deletes
 * lock one shared object, but the existence and size check runs before the lock is taken.
 */
package com.huawei.hianalytics.f.g;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.download.ipc.StringCrypto;

/**
 * 文件操作工具类
 */
public class d {

    /**
     * This lock is shared by a and b, so a read and a delete on this class do not interleave
     * within one process.
     */
    private static final Object a = new Object();

    /**
     * 读取文件
     */
    public static String a(Context context, String key) {
        // Returns null for a missing or oversized file, as for any read error.
        if (!c(context, key)) {
            return null;
        }

        synchronized (a) {
            String filePath = d(context, key);

            FileInputStream fis = null;
            com.huawei.hianalytics.util.a baos = null;
            try {
                baos = new com.huawei.hianalytics.util.a(2048);
                fis = context.openFileInput(filePath);

                byte[] buffer = new byte[2048];
                int len;
                while ((len = fis.read(buffer)) != -1) {
                    // Only the len bytes actually read in this pass are handed to the buffer.
                    baos.a(buffer, len);
                }

                int size = baos.a();
                // An empty file gives null, not an empty string.
                if (size != 0) {
                    byte[] bytes = baos.b();
                    return new String(bytes, StringCrypto.decryptString(""));
                }
            } catch (FileNotFoundException e) {
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } catch (IOException e) {
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } finally {
                // The stream is closed in finally whether the read succeeded or failed.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                }
            }
        }

        return null;
    }

    public static void a(File file) {
        com.huawei.hianalytics.util.b.a(file);
    }

    public static void b(Context context, String key) {
        synchronized (a) {
            // The same name builder as the read path, so the deletion targets the file that a
            // reads.
            context.deleteFile(d(context, key));
        }
    }

    private static boolean c(Context context, String key) {
        String filePath = d(context, key);

        // openFileInput resolves names inside getFilesDir, so this File refers to the same file
        // that a opens.
        File file = new File(context.getFilesDir(), filePath);
        if (!file.exists()) {
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }

        long size = file.length();
        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; a file of 5,242,881 bytes is refused.
        if (size > 5 * 1024 * 1024) {
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""), size, 5 * 1024 * 1024L);
            return false;
        }

        return true;
    }

    private static String d(Context context, String key) {
        String name = context.getPackageName();
        // The name is a prefix, then the key, then a separator, then the package name, with both
        // fixed pieces coming from StringCrypto.
        return StringCrypto.decryptString("") + key + StringCrypto.decryptString("") + name;
    }
}
