/*
 * Response type that adds a single CoinTreeNodePickData payload to HttpResultBean.
 */
package com.drarivel.gbmx_community.net.bean;

import com.drarivel.gbmx_community.api.bean.CoinTreeNodePickData;

public class CoinTreeNodePickResultBean  extends HttpResultBean{
    public CoinTreeNodePickData data;
}
