/*
 * Gson-mapped blood pressure reading with systolic and diastolic values from snake_case keys and a
 * unit string.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class BloodPressureBean implements Serializable {
    @SerializedName("systolic_pressure")
    public int systolicPressure;
    @SerializedName("diastolic_pressure")
    public int diastolicPressure;
    public String unit = StringDecoder.decode("");

    public String getStr() {
        // Builds systolic, then the decoded string, then diastolic, e.g. 120 and 80 yield "120" +
        // that string + "80".
        return systolicPressure + StringDecoder.decode("") + diastolicPressure;
    }
}
