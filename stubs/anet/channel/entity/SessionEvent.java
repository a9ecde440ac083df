// Stand-in for the Alibaba awcn network SDK type anet.channel.entity.SessionEvent (not served here): only the members this tree calls.
package anet.channel.entity;

public class SessionEvent {

    public int errorCode;
    public String errorDetail;

    public SessionEvent(int errorCode, String errorDetail) {
        this.errorCode = errorCode;
        this.errorDetail = errorDetail;
    }
}
