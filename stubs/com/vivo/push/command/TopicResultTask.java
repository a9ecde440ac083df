// Stand-in for the vivo push SDK type com.vivo.push.command.TopicResultTask (not served here): tells that a topic was removed (logged; the app's callback has no method for it).
package com.vivo.push.command;

import com.vivo.push.util.PushLog;

import java.util.List;

final class TopicResultTask implements Runnable {

    private final SignatureVerifyHandler handler;
    private final int code;
    private final List<String> aliases;
    private final List<String> tags;
    private final String requestId;

    TopicResultTask(SignatureVerifyHandler handler, int code, List<String> aliases, List<String> tags, String requestId) {
        this.handler = handler;
        this.code = code;
        this.aliases = aliases;
        this.tags = tags;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        PushLog.d("TopicResultTask", requestId + " code=" + code + " aliases=" + aliases + " tags=" + tags);
    }
}
