/*
 * Extends HttpResultBean and carries a MediaListResponse as the discovery home payload.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;

import app.download.ipc.MediaListResponse;

public class RespDiscoveryHomeBean extends HttpResultBean{
    public MediaListResponse data;
}
