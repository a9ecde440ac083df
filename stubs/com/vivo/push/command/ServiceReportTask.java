// Stand-in for the vivo push SDK type com.vivo.push.command.ServiceReportTask (not served here): after a notification click (a custom action) hands the clicked message to the app's callback.
package com.vivo.push.command;

import com.vivo.push.model.UPSNotificationMessage;

final class ServiceReportTask extends ClickReportTask {

    ServiceReportTask(SignatureVerifyHandler handler, UPSNotificationMessage message) {
        super(handler, message);
    }
}
