// Stand-in for the vivo push SDK type com.vivo.push.command.ActivityReportTask (not served here): after a notification click (opening a web page) hands the clicked message to the app's callback.
package com.vivo.push.command;

import com.vivo.push.model.UPSNotificationMessage;

final class ActivityReportTask extends ClickReportTask {

    ActivityReportTask(SignatureVerifyHandler handler, UPSNotificationMessage message) {
        super(handler, message);
    }
}
