// Stand-in for the vivo push SDK type com.vivo.push.command.BrowserReportTask (not served here): after a notification click (opening an intent uri) hands the clicked message to the app's callback.
package com.vivo.push.command;

import com.vivo.push.model.UPSNotificationMessage;

final class BrowserReportTask extends ClickReportTask {

    BrowserReportTask(SignatureVerifyHandler handler, UPSNotificationMessage message) {
        super(handler, message);
    }
}
