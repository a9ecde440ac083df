/*
 * Envelope with an error code, a message and a RecordReportBean as data.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class RespRecordResultBean implements Serializable{

    public int error_code;
    public RecordReportBean data;
    public String msg;

}
