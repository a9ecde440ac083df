// Stand-in for the vivo push SDK type com.vivo.push.command.TopicListResultTask (not served here): tells that topics were set (logged; the app's callback has no method for it).
package com.vivo.push.command;

import java.util.List;

final class TopicListResultTask extends TagResultTask {

    TopicListResultTask(SignatureVerifyHandler handler, int code, List<String> aliases, List<String> tags, String requestId) {
        super("TopicListResultTask", handler, code, aliases, tags, requestId);
    }
}
