// Stand-in for the vivo push SDK type com.vivo.push.command.TopicResultTask (not served here): tells that a topic was removed (logged; the app's callback has no method for it).
package com.vivo.push.command;

import java.util.List;

final class TopicResultTask extends TagResultTask {

    TopicResultTask(SignatureVerifyHandler handler, int code, List<String> aliases, List<String> tags, String requestId) {
        super("TopicResultTask", handler, code, aliases, tags, requestId);
    }
}
