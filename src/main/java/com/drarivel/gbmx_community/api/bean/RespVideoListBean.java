/*
 * Extends HttpResultBean with untyped data, plus nums and pages counts read from the payload.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;

import java.io.Serializable;

public class RespVideoListBean extends HttpResultBean implements Serializable {
    public Object data;
    public int nums;
    public int pages;

}
