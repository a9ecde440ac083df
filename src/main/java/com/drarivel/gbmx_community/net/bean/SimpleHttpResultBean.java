/*
 * Response type that adds a SimpleResultData payload to HttpResultBean.
 */
package com.drarivel.gbmx_community.net.bean;

public class SimpleHttpResultBean extends HttpResultBean {
    public SimpleResultData data;

}
