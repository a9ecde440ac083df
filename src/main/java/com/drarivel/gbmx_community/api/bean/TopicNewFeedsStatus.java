/*
 * Holds a single flag for whether a topic has new feeds.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class TopicNewFeedsStatus implements Serializable{
    public boolean has_new;

}
