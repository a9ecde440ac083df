// Stand-in for the vivo push SDK type com.vivo.push.command.BrowserReportTask (not served here): after a notification click (opening an intent uri) hands the clicked message to the app's callback.
package com.vivo.push.command;

import com.vivo.push.model.UPSNotificationMessage;

final class BrowserReportTask implements Runnable {

    private final SignatureVerifyHandler handler;
    private final UPSNotificationMessage message;

    BrowserReportTask(SignatureVerifyHandler handler, UPSNotificationMessage message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        if (handler.callback != null) {
            handler.callback.onNotificationMessageClicked(handler.context, message);
        }
    }
}
