/*
 * Request body for changing a user's avatar, holding the image data as a string together with its
 * image type.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class ModifyUserAvatarParam implements Serializable {
    public ModifyUserAvatarParam() {
    }

    /**
     * Stores both arguments as given, while the no-arg constructor leaves both fields null.
     */
    public ModifyUserAvatarParam(String imgBytes, String imageType) {
        this.imgBytes = imgBytes;
        this.imageType = imageType;
    }

    /**
     * Candidate values for imageType.
     */
    public static String POST_IMAGE_TYPE_PNG = StringDecoder.decode("");
    public static String POST_IMAGE_TYPE_WEBP = StringDecoder.decode("");

    //    图片类型
    public String imageType;
    public String imgBytes;//图片
}
