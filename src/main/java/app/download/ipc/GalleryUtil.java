/*
 * Works out an album folder under the public DCIM directory, extracts the last path segment after
 * a decoded separator, and asks the media scanner to index a file. albumPath is computed once when
 * the class initialises.
 */
package app.download.ipc;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class GalleryUtil {
    /**
     * Static fields initialise in textual order, so albumDirName must stay above albumPath;
     * otherwise getAbsoluteAlbumDir would append "null".
     */
    public static String albumDirName = StringCrypto.decryptString("");
    public static String albumPath = getAbsoluteAlbumDir();

    public static String getAbsoluteAlbumDir(){
        File albumDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);

        String dirname = albumDir.getAbsolutePath() + File.separator + albumDirName;

        return dirname;
    }

    public static String getAlbumDisplayPath(){
        File albumDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM);

        // Uses only the DCIM folder's own name plus the album name, giving a relative form rather
        // than an absolute path.
        String displayName = albumDir.getName() + File.separator + albumDirName;

        return displayName;
    }

    public static String getAlbumPath() {
        return albumPath;
    }

    public static String getFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The result is the text after the last separator; it is empty when path is empty, has
            // no separator, or ends with one.
            int index = path.lastIndexOf(StringCrypto.decryptString(""));

            if (index > -1 && index < path.length() -1) {
                return path.substring(index + 1);
            }
        }

        return "";
    }

    public static String getSimpleFileName(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Same logic as getFileName.
            int index = path.lastIndexOf(StringCrypto.decryptString(""));

            if (index > -1 && index < path.length() -1) {
                return path.substring(index + 1);
            }
        }

        return "";
    }

    public static void scanMediaFile(Context context, String media) {
        // A null MIME type lets the scanner infer the type from the file extension; the completion
        // callback does nothing.
        MediaScannerConnection.scanFile(context, new String[] { media }, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
        });
    }
}
