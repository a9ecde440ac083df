/*
 * Serializable payload carrying one integer result code, mapped from JSON result_code.
 */
package com.drarivel.gbmx_community.net.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SimpleResultData implements Serializable {

    @SerializedName("result_code")
    public int resultCode;
}
