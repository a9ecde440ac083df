// Stand-in for the vivo push SDK type com.vivo.push.command.AddTagsTask (not served here): tells that tags or aliases were added (logged; the app's callback has no method for it).
package com.vivo.push.command;

import com.vivo.push.util.PushLog;

import java.util.List;

final class AddTagsTask implements Runnable {

    private final SignatureVerifyHandler handler;
    private final int code;
    private final List<String> aliases;
    private final List<String> tags;
    private final String requestId;

    AddTagsTask(SignatureVerifyHandler handler, int code, List<String> aliases, List<String> tags, String requestId) {
        this.handler = handler;
        this.code = code;
        this.aliases = aliases;
        this.tags = tags;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        PushLog.d("AddTagsTask", requestId + " code=" + code + " aliases=" + aliases + " tags=" + tags);
    }
}
