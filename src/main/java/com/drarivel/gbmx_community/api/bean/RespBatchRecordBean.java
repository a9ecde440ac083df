/*
 * Response envelope for a batch of records. getRecords unwraps data.records and returns null when
 * data is absent.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;
import java.util.List;

public class RespBatchRecordBean {
    /**
     * error_code : 0
     * data : {"records":[{"activity_data":{},"category_id":0,"season_start":"0000-00-00","seriesnum":0}]}
     */

    public int error_code;
    public Data data;
    public String msg;

    public List<RecordBean> getRecords() {
        if (data != null) {
            return data.records;
        }
        return null;
    }

    /**
     * Matches the object nested under data, which holds the records list.
     */
    public class Data implements Serializable {
        public List<RecordBean> records;
    }
}
