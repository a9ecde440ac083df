// Part of the vivo push SDK stand-ins (no SDK type of its own): the message id, skip target and extra params that the stand-in message types UnvarnishedMessage and UPSNotificationMessage (and so InsideNotificationItem) share.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class PushMessageBase implements Serializable {

    private long msgId;
    private int targetType;
    private String tragetContent;
    private Map<String, String> params = new HashMap<String, String>();

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    // the skip type: 1 open the app, 2 a web page, 3 custom, 4 an intent uri
    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTragetContent() {
        return tragetContent;
    }

    public void setTragetContent(String tragetContent) {
        this.tragetContent = tragetContent;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params == null ? new HashMap<String, String>() : params;
    }
}
