/*
 * Builds cache directory paths, copies bundled assets into files, and measures or clears the app's
 * caches. buildCachePath depends on getCacheRootDir, which picks internal or external app storage.
 * getCacheSize and clearAllCache act on the internal cache and, depending on the storage state,
 * the external cache too. Both pass those directories to FileUtil, and getCacheSize turns the byte
 * total into text through formatByteSize. clearAllCache also empties Glide's disk and memory
 * caches.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class CacheUtil {
    public static String buildCachePath(Context context, String subFolder) {
        String CACHE_ROOT = getCacheRootDir(context);
        // The path is the root, a decoded string, the subfolder and another decoded string joined
        // in that order; nothing here creates the directory.
        String CACHE_IMAGE_PATH = CACHE_ROOT + StringCrypto.decryptString("") + subFolder + StringCrypto.decryptString("");

        return CACHE_IMAGE_PATH;
    }

    private static String getCacheRootDir(Context context) {
        // Internal files storage is used only when the storage state differs from the decoded
        // value and the external storage is removable; in every other case the external files
        // directory is tried first.
        if(!StringCrypto.decryptString("").equals(Environment.getExternalStorageState()) &&
                Environment.isExternalStorageRemovable()){
            String cacheDir = context.getFilesDir().getPath();
            return cacheDir;
        }

        try {
            // getExternalFilesDir can return null; the NullPointerException from getPath is caught
            // below and the internal files directory is used instead.
            return context.getExternalFilesDir(StringCrypto.decryptString("")).getPath();
        }catch (Exception ex){
            String cacheDir = context.getFilesDir().getPath();
            return cacheDir;
        }
    }

    public static String copyAssetToFile(Context context, String webdir, String filepath, String filename) {
        // The two parts are joined directly, so filepath must already end with a separator.
        String filelocation = filepath + filename;

        try {
            AssetManager assetManager = context.getResources().getAssets();
            // The asset is opened before the existence check, so a missing asset gives an
            // IOException and null even when the target file is already present.
            InputStream in = assetManager.open(webdir + StringCrypto.decryptString("") + filename);

            // An existing file is never overwritten; its absolute path is returned, while a fresh
            // copy returns filelocation exactly as built.
            if (new File(filelocation).exists()) {
                return new File(filelocation).getAbsolutePath();
            }

            FileOutputStream out = null;
            out = new FileOutputStream(filelocation);
            byte[] buffer = new byte[512];
            int n = 0;
            // read returns -1 at end of stream, so the loop copies 512-byte chunks until the asset
            // is exhausted.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            out.flush();
            out.close();
            in.close();
        }catch (IOException ex){
            ErrorReporter2.report(ex);
            return null;
        }

        return filelocation;
    }

    /**
     * Divides by 1024 until the value falls below 1 in the next unit, rounds half up to two
     * decimals, and appends a decoded unit suffix. For example, 1536 gives k = 1.5 and m < 1, so
     * the result is "1.50" plus the suffix. Below 1024 bytes, a decoded constant with no number is
     * returned.
     */
    public static String formatByteSize(double bytesize) {
        double k = bytesize / 1024.0;
        if(k < 1) {
            return StringCrypto.decryptString("");
        }
        double m = k / 1024.0;
        if(m < 1) {
            // Going through Double.toString makes BigDecimal round the short decimal form, such as
            // 1.5, instead of the double's exact binary expansion.
            return new BigDecimal(Double.toString(k)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCrypto.decryptString("");
        }
        double g = m / 1024.0;
        if(g < 1) {
            return new BigDecimal(Double.toString(m)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCrypto.decryptString("");
        }
        double t = g / 1024.0;
        if(t < 1) {
            return new BigDecimal(Double.toString(g)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCrypto.decryptString("");
        }

        return new BigDecimal(t).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringCrypto.decryptString("");
    }

    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = FileUtil.getFolderSize(context.getCacheDir());
        // The external cache is added only when the storage state equals the decoded value.
        if (Environment.getExternalStorageState().equals(StringCrypto.decryptString(""))) {
            cacheSize += FileUtil.getFolderSize(context.getExternalCacheDir());
        }
        return formatByteSize(cacheSize);
    }

    /**
     * A null context does nothing.
     */
    public static void clearAllCache(Context context) {
        if(context != null){
            // deleteRecursively also removes the cache directory itself and stops at the first
            // entry it cannot delete.
            FileUtil.deleteRecursively(context.getCacheDir());
            if (Environment.getExternalStorageState().equals(StringCrypto.decryptString(""))) {
                FileUtil.deleteRecursively(context.getExternalCacheDir());
            }
            clearGlideCache(context);
        }
    }

    public static void clearGlideCache(Context context){
        if(context != null){
            Glide.get(context).clearDiskCache();
            Glide.get(context).clearMemory();
        }
    }
}
