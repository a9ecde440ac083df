/*
 * Describes one image by its URLs, size, key and upload status. getThumbnailUrl returns
 * thumbnail_url, or picture_url when the thumbnail is null or empty.
 */
package com.drarivel.gbmx_community.api.bean;

import android.text.TextUtils;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class PostMediaImage implements Serializable {
    public String picture_url;
    public int picture_width;
    public int picture_height;
    public String picture_key;
    public String thumbnail_url;
    /**
     * Starts at 0, which matches the default value of STATUS_LOCAL.
     */
    public int status = 0;

    /**
     * Has no initializer, so it holds 0. These status constants are static but not final.
     */
    public static int STATUS_LOCAL; // 本地状态
    public static int STATUS_UPLOADING = 1; // 正在上传
    public static int STATUS_UPLOADED = 2; // 上传服务器成功

    public String getThumbnailUrl() {
        return !TextUtils.isEmpty(thumbnail_url) ? thumbnail_url : picture_url;
    }

    @Override
    public String toString() {
        return String.format(StringDecoder.decode(""),
                picture_url, thumbnail_url, picture_width, picture_height);
    }
}
