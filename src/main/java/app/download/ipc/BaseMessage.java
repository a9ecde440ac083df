package app.download.ipc;

/**
 * A message the vendor push service hands the app: its kind (getType), id, payload and code.
 */
public abstract class BaseMessage {
    String messageId;
    String payload;
    int code;

    public abstract int getType();

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
