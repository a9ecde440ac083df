/*
 * Response envelope whose data is a single Post, with an error code and a message.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

import app.download.ipc.Post;

public class ResPostBean implements Serializable{

    public int error_code;
    public Post data;
    public String msg;

}
