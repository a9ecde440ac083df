/*
 * Extends HttpResultBean and carries one PostMediaImage as the data payload.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;

import java.io.Serializable;

public class RespImageBean extends HttpResultBean implements Serializable {

    public PostMediaImage data;

}
