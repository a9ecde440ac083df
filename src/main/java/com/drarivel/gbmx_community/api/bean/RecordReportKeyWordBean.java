package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class RecordReportKeyWordBean implements Serializable {

    private int level;

    public int getLevel() {
        return level;
    }
}
