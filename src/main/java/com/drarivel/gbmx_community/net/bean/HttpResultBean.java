package com.drarivel.gbmx_community.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The frame of every answer of the community server: error_code 0 means success, msg tells why not.
 */
public class HttpResultBean implements Serializable {
    @SerializedName("error_code")
    public int errorCode;
    public String msg;

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
