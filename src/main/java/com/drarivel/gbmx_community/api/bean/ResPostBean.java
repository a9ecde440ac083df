package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class ResPostBean implements Serializable{

    public int error_code;
    public PostFeedsBeanExt data;
    public String msg;

}
