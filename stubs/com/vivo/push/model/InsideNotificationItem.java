// Stand-in for the vivo push SDK type com.vivo.push.model.InsideNotificationItem (not served here): a notification as the push service hands it over.
package com.vivo.push.model;

import java.util.HashMap;
import java.util.Map;

public class InsideNotificationItem {

    private long msgId;
    private String title;
    private String content;
    private String iconUrl;
    private String coverUrl;
    private String purePicUrl;
    private boolean showBigPicOnMobileNet;
    private int targetType;
    private String tragetContent;
    private Map<String, String> params = new HashMap<String, String>();

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void clearCoverUrl() {
        coverUrl = null;
    }

    public String getPurePicUrl() {
        return purePicUrl;
    }

    public void setPurePicUrl(String purePicUrl) {
        this.purePicUrl = purePicUrl;
    }

    public void clearPurePicUrl() {
        purePicUrl = null;
    }

    public boolean isShowBigPicOnMobileNet() {
        return showBigPicOnMobileNet;
    }

    public void setShowBigPicOnMobileNet(boolean show) {
        this.showBigPicOnMobileNet = show;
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
