// Stand-in for the Huawei HMS push SDK type com.huawei.hms.support.api.push.message.PushMessageConfig: a self-shown push message. It is the tree's push.a.b.a (which parses and serializes the message); the named getters give that class's fields by their role in the notification code.
package com.huawei.hms.support.api.push.message;

public class PushMessageConfig extends com.huawei.hms.support.api.push.a.b.a {

    public PushMessageConfig(byte[] message, byte[] payload) {
        super(message, payload);
    }

    /** Parses the message; false when it is not a valid self-shown message. */
    public boolean isValid() {
        return b();
    }

    public String getId() {
        return a();
    }

    /** Id shown in the log and compared with the icon name. */
    public String getMsgContent() {
        return a();
    }

    public String getAction() {
        return k();
    }

    public String getActionType() {
        return k();
    }

    public byte[] toJsonBytes() {
        return c();
    }

    public byte[] getPayloadBytes() {
        return d();
    }

    public String getRequestId() {
        return e();
    }

    /** Clear-after time of the notification (0: kept). */
    public int getPushLevel() {
        return f();
    }

    public String getIntentAction() {
        return g();
    }

    public String getDelay() {
        return h();
    }

    /** Package whose name and icon the notification shows. */
    public String getMsgTitle() {
        return i();
    }

    public String getPackageName() {
        return i();
    }

    public String getExtras() {
        return j();
    }

    /** Notification text. */
    public String getActionParam() {
        return l();
    }

    /** Notification title. */
    public String getActionIntent() {
        return m();
    }

    /** Name of the notification icon. */
    public String getActionUrl() {
        return n();
    }

    public String getClickUrl() {
        return o();
    }

    public String getAppPackageUrl() {
        return s();
    }

    public int getTypeCode() {
        return u();
    }

    /** Titles of the action buttons. */
    public String[] getImageUrls() {
        return v();
    }

    /** Actions of the action buttons. */
    public String[] getImageDescs() {
        return w();
    }

    public String getSubtitle() {
        return x();
    }
}
