// Stand-in for the vivo push SDK type com.vivo.push.model.UPSNotificationMessage (not served here): only the members this tree calls. A notification message as handed to the app; its id and params are kept as PushMessageBase keeps them.
package com.vivo.push.model;

public class UPSNotificationMessage extends PushMessageBase {

    private String title;
    private String content;
    private int skipType;
    private String skipContent;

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

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getSkipContent() {
        return skipContent;
    }

    public void setSkipContent(String skipContent) {
        this.skipContent = skipContent;
    }
}
