/*
 * Response type that adds a PainDegreeData payload to HttpResultBean.
 */
package com.drarivel.gbmx_community.net.bean;

import com.drarivel.gbmx_community.api.bean.PainDegreeData;

public class PainDegreeResultBean extends HttpResultBean {
    public PainDegreeData data;
}
