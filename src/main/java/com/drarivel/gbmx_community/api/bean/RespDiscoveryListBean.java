/*
 * Extends HttpResultBean and carries a list of Post objects as data.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;

import java.util.List;

import app.download.ipc.Post;

public class RespDiscoveryListBean extends HttpResultBean {
    public List<Post> data;
}
