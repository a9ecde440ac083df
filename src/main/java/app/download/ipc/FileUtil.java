/*
 * Asset existence checks, depth-first deletion of file trees, and recursive size totals. CacheUtil
 * uses the last two to clear and measure cache directories.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {
    /**
     * Only the asset root is listed, so a name inside a subfolder never matches; fileName is
     * trimmed but listed names are not.
     */
    public static boolean assetExists(Context context, String fileName) {
        if (context == null || context.getAssets() == null) {
            return false;
        }

        if (TextUtils.isEmpty(fileName)) {
            return false;
        }

        AssetManager assets = context.getAssets();

        try {
            String[] assetsList = assets.list("");
            for (int i = 0; i < assetsList.length; i++) {
                if (assetsList[i].equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Listing failures return false instead of propagating.
            return false;
        }

        return false;
    }

    public static boolean assetExistsInDir(Context context, String dir, String fileName) {
        if (context == null || context.getAssets() == null) {
            return false;
        }

        if (TextUtils.isEmpty(fileName)) {
            return false;
        }

        AssetManager assets = context.getAssets();

        try {
            // dir is passed to list unchanged; exceptions from listing return false.
            String[] assetsList = assets.list(dir);
            for (int i = 0; i < assetsList.length; i++) {
                if (assetsList[i].equals(fileName.trim())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. The first
     * failure stops the walk and returns false, leaving the remaining entries in place, and null
     * returns false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] files = dir.list();
                for (String file : files) {
                    boolean success = deleteRecursively(new File(dir, file));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        }
        return false;
    }

    /**
     * Sums file lengths through every subdirectory. If file is null, not a directory or
     * unreadable, the failure is reported and the total so far is returned (0 at the top level),
     * so nothing is thrown despite the throws clause.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);
                }
                else {
                    size = size + fileList[i].length();
                }
            }
        }
        catch (Exception ex) {
            ErrorReporter2.report(ex);
        }
        return size;
    }
}
