/*
 * Disclaimer text, where isValid is true only when both title and detail are non-null and
 * non-empty.
 */
package com.drarivel.gbmx_community.api.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 声明
 */
public class DisclaimerBean implements Serializable{

    public String title;
    public String detail;

    public boolean isValid() {
        return !TextUtils.isEmpty(detail) && !TextUtils.isEmpty(title);
    }
}
