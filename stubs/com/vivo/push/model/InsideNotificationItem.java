// Stand-in for the vivo push SDK type com.vivo.push.model.InsideNotificationItem (not served here): a notification as the push service hands it over; its id, title, content, target and params are kept as UPSNotificationMessage keeps them.
package com.vivo.push.model;

public class InsideNotificationItem extends UPSNotificationMessage {

    private String iconUrl;
    private String coverUrl;
    private String purePicUrl;
    private boolean showBigPicOnMobileNet;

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
}
