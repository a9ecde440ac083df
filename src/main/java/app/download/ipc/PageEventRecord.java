/*
 * Message of type 4098 that describes one page view: referrer, title, URL, page type, start and
 * end times, an extra string, an event count and a status. The fields are package-private, so code
 * in the same package can set them directly as well as through the accessors. toString also prints
 * the inherited code, messageId and payload.
 */
package app.download.ipc;

import android.text.TextUtils;

public class PageEventRecord extends BaseMessage {

    String referrer;
    String pageTitle;
    String pageUrl;

    int pageType;
    long startTime;
    long endTime;
    /**
     * extra starts from a StringCrypto value, and only a non-empty string can replace it.
     */
    String extra = StringCrypto.decryptString(
            ""
    );
    /**
     * The count and the status are zero until they are set.
     */
    int eventCount = 0;
    int status = 0;

    @Override
    public int getType() {
        return 4098;
    }

    public PageEventRecord(){
        super();
    }
    public String getReferrer() {
        return referrer;
    }
    public void setPageType(int type) {
        this.pageType = type;
    }
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
    public int getEventCount() {
        return eventCount;
    }
    public String getExtra() {
        return extra;
    }
    public String getPageTitle() {
        return pageTitle;
    }
    public long getEndTime() {
        return endTime;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
    public long getStartTime() {
        return startTime;
    }
    public void setEventCount(int eventCount) {
        this.eventCount = eventCount;
    }
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
    public void setExtra(String extra) {
        if (TextUtils.isEmpty(extra))
            return;
        this.extra = extra;
    }
    public int getPageType() {
        return pageType;
    }
    public void setPageTitle(String pageTitel) {
        this.pageTitle = pageTitel;
    }
    public String getPageUrl() {
        return pageUrl;
    }
    public int getStatus() {
        return status;
    }
    @Override
    public String toString() {
        // Every value is preceded by its own StringCrypto label in a fixed order, and null strings
        // print as "null".
        String description = StringCrypto.decryptString("") + code
                + StringCrypto.decryptString("") + messageId
                + StringCrypto.decryptString("") + payload
                + StringCrypto.decryptString("") + referrer
                + StringCrypto.decryptString("") + pageTitle
                + StringCrypto.decryptString("") + pageUrl
                + StringCrypto.decryptString("") + pageType
                + StringCrypto.decryptString("") + startTime
                + StringCrypto.decryptString("") + endTime
                + StringCrypto.decryptString("") + pageType
                + StringCrypto.decryptString("") + extra
                + StringCrypto.decryptString("") + eventCount
                + StringCrypto.decryptString("") + status;
        return description;
    }
}
