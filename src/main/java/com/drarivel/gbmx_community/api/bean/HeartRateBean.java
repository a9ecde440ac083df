/*
 * Heart rate value with a unit, where getStr returns the bare number as text, e.g. 72 gives "72".
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

import app.download.ipc.StringDecoder;

public class HeartRateBean implements Serializable {
    public int value;

    public String unit = StringDecoder.decode("JzJ1");

    public String getStr() {
        return value + "";
    }
}
