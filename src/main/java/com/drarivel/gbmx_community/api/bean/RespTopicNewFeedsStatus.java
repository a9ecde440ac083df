/*
 * Extends HttpResultBean and carries a TopicNewFeedsStatus as data.
 */
package com.drarivel.gbmx_community.api.bean;

import com.drarivel.gbmx_community.net.bean.HttpResultBean;

public class RespTopicNewFeedsStatus extends HttpResultBean {

    public TopicNewFeedsStatus data;
}
