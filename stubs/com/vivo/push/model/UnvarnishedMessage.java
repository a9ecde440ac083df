// Stand-in for the vivo push SDK type com.vivo.push.model.UnvarnishedMessage (not served here): a pass-through (data) message; its id, target and params are kept as PushMessageBase keeps them.
package com.vivo.push.model;

public class UnvarnishedMessage extends PushMessageBase {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
