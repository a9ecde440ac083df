/*
 * Envelope with an error code, a message and untyped Object data.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class ResCommonBean implements Serializable {

    public  int error_code;
    public  String msg;
    public Object data;
}
