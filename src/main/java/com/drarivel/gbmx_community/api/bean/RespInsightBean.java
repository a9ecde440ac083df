/*
 * Extends HttpResultBean and carries a list of RecordInsightBean entries as the data payload.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;

import java.io.Serializable;
import java.util.List;

public class RespInsightBean extends HttpResultBean implements Serializable {

    public List<RecordInsightBean> data;

}
