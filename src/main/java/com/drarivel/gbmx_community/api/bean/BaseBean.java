/*
 * Gson response envelope with an error code from key error_code, a message and an untyped data
 * list.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BaseBean implements Serializable {
    @SerializedName("error_code")
    public int errorCode;
    public String msg;
    public List<Object> data;
}
