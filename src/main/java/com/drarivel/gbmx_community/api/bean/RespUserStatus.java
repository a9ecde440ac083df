/*
 * Envelope whose data is a list of UserStatus entries, shown in the sample as one object per user
 * id, plus an error code and message.
 */
package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;
import java.util.List;

public class RespUserStatus implements Serializable{

    /**
     * error_code : 0
     * data : [{"user_id":"123","ic":3,"score":3},{"user_id":"234","ic":0,"score":0}]
     */

    public int error_code;
    public List<UserStatus> data;
    public String msg;

}
