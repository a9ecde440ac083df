package app.download.ipc;

import android.text.TextUtils;

/**
 * Gives a download its id from its url and save folder, so the same file asked twice is one task.
 */
public class DefaultFileNameResolver implements FileNameResolver {

    @Override
    public int resolveName(String url, String savePath) {
        if (TextUtils.isEmpty(url)) {
            return 0;
        }
        String key = TextUtils.isEmpty(savePath) ? url : url + savePath;
        int id = key.hashCode();
        return id == 0 ? 1 : Math.abs(id);
    }
}
