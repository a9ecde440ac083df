/*
 * Response type that adds a list of CoinFragmentBean items to HttpResultBean.
 */
package com.drarivel.gbmx_community.net.bean;

import com.drarivel.gbmx_community.api.bean.CoinFragmentBean;

import java.util.List;

public class CoinFragmentListResultBean extends HttpResultBean {
    public List<CoinFragmentBean> data;
}
