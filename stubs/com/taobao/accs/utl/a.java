// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.a (not served here): only the members this tree calls. Real helpers: free space check and the app's signature digest.
package com.taobao.accs.utl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.StatFs;
import java.io.File;
import java.security.MessageDigest;

public class a {

    /** Whether the file system holding path has at least size bytes free. */
    public static boolean a(String path, int size) {
        try {
            File f = new File(path);
            File dir = f.isDirectory() ? f : f.getParentFile();
            if (dir == null || !dir.exists()) {
                return true;
            }
            StatFs fs = new StatFs(dir.getPath());
            return fs.getAvailableBytes() >= size;
        } catch (Exception e) {
            return true;
        }
    }

    /** MD5 hex of the app's first signing certificate, or null. */
    @SuppressWarnings("deprecation")
    public static String d(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (pi.signatures == null || pi.signatures.length == 0) {
                return null;
            }
            byte[] d = MessageDigest.getInstance("MD5").digest(pi.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
