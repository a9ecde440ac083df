/*
 * Extends HttpResultBean and carries a list of PillRecordBean entries as data.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;

import java.util.List;

public class RespPillRecordBean extends HttpResultBean {
    public List<PillRecordBean> data;
}
