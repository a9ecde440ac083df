// Stand-in for the vivo push SDK type com.vivo.push.command.PassThroughTask (not served here): hands a pass-through message to the app's callback.
package com.vivo.push.command;

import com.vivo.push.model.UnvarnishedMessage;

final class PassThroughTask implements Runnable {

    private final SignatureVerifyHandler handler;
    private final UnvarnishedMessage message;

    PassThroughTask(SignatureVerifyHandler handler, UnvarnishedMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        if (handler.callback != null) {
            handler.callback.onTransmissionMessage(handler.context, message);
        }
    }
}
