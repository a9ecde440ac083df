/*
 * Response type that adds a TaskResultData payload to HttpResultBean.
 */
package com.drarivel.gbmx_community.net.bean;

import com.drarivel.gbmx_community.api.bean.TaskResultData;

public class TaskResultBean extends HttpResultBean {
    public TaskResultData data;
}
