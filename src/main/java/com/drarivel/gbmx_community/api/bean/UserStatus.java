/*
 * Pairs a status type string with its value; both stay null until assigned.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;

public class UserStatus implements Serializable {
    public String type;
    public String value;
}
