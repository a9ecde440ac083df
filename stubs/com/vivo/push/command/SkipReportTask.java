// Stand-in for the vivo push SDK type com.vivo.push.command.SkipReportTask (not served here): after a notification click (opening the app) hands the clicked message to the app's callback.
package com.vivo.push.command;

import com.vivo.push.model.UPSNotificationMessage;

final class SkipReportTask extends ClickReportTask {

    SkipReportTask(SignatureVerifyHandler handler, UPSNotificationMessage message) {
        super(handler, message);
    }
}
