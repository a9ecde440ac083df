// Stand-in for the vivo push SDK type com.vivo.push.command.SkipReportTask (not served here): after a notification click (opening the app) hands the clicked message to the app's callback.
package com.vivo.push.command;

import com.vivo.push.model.UPSNotificationMessage;

final class SkipReportTask implements Runnable {

    private final SignatureVerifyHandler handler;
    private final UPSNotificationMessage message;

    SkipReportTask(SignatureVerifyHandler handler, UPSNotificationMessage message) {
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
