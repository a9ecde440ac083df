/*
 * One health detection for a time of day, pairing a heart rate reading with a blood pressure
 * reading.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthDetectionBean implements Serializable {

    /**
     * Expected values of time; Gson does not check them, so other numbers pass through unchanged.
     */
    public static final int MORNING = 1;
    public static final int DAYTIME = 2;
    public static final int NIGHT = 3;

    @SerializedName("time")
    public int time; // 1：早上 2：白天 3：晚上
    @SerializedName("heart_rate")
    public HeartRateBean heart_rate;
    @SerializedName("blood_pressure")
    public BloodPressureBean blood_pressure;
}
