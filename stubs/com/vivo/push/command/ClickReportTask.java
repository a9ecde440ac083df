// Part of the vivo push SDK stand-ins (no SDK type of its own): the hand-over of a clicked notification message to the app's callback that ActivityReportTask, BrowserReportTask, ServiceReportTask and SkipReportTask share.
package com.vivo.push.command;

import com.vivo.push.model.UPSNotificationMessage;

abstract class ClickReportTask implements Runnable {

    private final SignatureVerifyHandler handler;
    private final UPSNotificationMessage message;

    ClickReportTask(SignatureVerifyHandler handler, UPSNotificationMessage message) {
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
