/*
 * Maps an authority and a file path to a Uri; getFileUri prefers it over other sources.
 */
package app.download.ipc;

import android.net.Uri;

public interface UriResolver {
    public Uri resolveUri(String authority, String filePath);
}
