/*
 * Serializable record of a day string and an integer status.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class PillRecordBean implements Serializable {
    public String day;
    public int status;
}
