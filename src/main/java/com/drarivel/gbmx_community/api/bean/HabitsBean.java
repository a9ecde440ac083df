/*
 * Gson-mapped health habits that combine blood pressure, heart rate, sleep duration, water intake,
 * temperature and a list of heart rate detections for different times of day.
 */
package com.drarivel.gbmx_community.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import app.download.ipc.StringDecoder;

public class HabitsBean implements Serializable {
    @SerializedName("blood_pressure")
    public BloodPressureBean bloodPressure;
    @SerializedName("heart_rate")
    public HeartRateBean heartRate;
    @SerializedName("sleep_duration")
    public SleepDurationBean sleepDuration;
    @SerializedName("drink_water")
    public int drinkWater;
    @SerializedName("temperature")
    public TemperatureBean temperature;
    @SerializedName("heartrate_detection")
    public List<HealthDetectionBean> heartrate_detection;

    public String getDrinkWaterInfoString(){
        // Puts the decoded string before the water amount, and a missing drink_water key leaves
        // the amount at 0, so the result ends in "0".
        return StringDecoder.decode("") + drinkWater;
    }
}
