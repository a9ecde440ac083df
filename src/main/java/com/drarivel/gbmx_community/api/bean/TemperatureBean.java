/*
 * Holds a temperature value and its unit. getTemperatureStr concatenates decoded label strings
 * with the value and the unit.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class TemperatureBean implements Serializable {

    /**
     * value : 0
     * unit : String
     */

    public float value;
    public String unit;

    public String getTemperatureStr() {
        return StringDecoder.decode("") + value + StringDecoder.decode("") + unit;
    }
}
