package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class RecordReportConfigBean implements Serializable {

    private long qid;
    private long rid;
    private int times;
    private String advice;

    public long getQid() {
        return qid;
    }

    public long getRid() {
        return rid;
    }

    public int getTimes() {
        return times;
    }

    public String getAdvice() {
        return advice;
    }
}
