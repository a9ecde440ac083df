/*
 * Holds a sleep duration as whole hours and minutes. toString joins decoded label strings with
 * both numbers and a closing brace.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class SleepDurationBean implements Serializable {

    /**
     * hour : 0
     * minute : 0
     */

    public int hour;
    public int minute;

    @Override
    public String toString() {
        return StringDecoder.decode("") + hour + StringDecoder.decode("") + minute + "}";
    }
}
