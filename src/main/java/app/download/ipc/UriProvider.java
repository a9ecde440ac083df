package app.download.ipc;

import android.net.Uri;

/***
 * 提供apk下载完成后的uri，用于apk安装，默认使用FileProvider提供authority和uri
 */
public interface UriProvider {
    /***
     * 提供uri
     * @param downloadId 下载id
     * @param authority 提供方
     * @param path 文件路径
     */
    public Uri getUri(int downloadId, String authority, String path);
}
