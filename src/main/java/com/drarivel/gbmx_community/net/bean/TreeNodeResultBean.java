/*
 * Response type that adds a CoinTreeNodeData payload to HttpResultBean.
 */
package com.drarivel.gbmx_community.net.bean;

import com.drarivel.gbmx_community.api.bean.CoinTreeNodeData;

public class TreeNodeResultBean extends HttpResultBean {
    public CoinTreeNodeData data;
}
