// Part of the vivo push SDK stand-ins (no SDK type of its own): the logged tag/alias/topic result that AddTagsTask, RemoveTagsTask, TopicListResultTask and TopicResultTask share.
package com.vivo.push.command;

import com.vivo.push.util.PushLog;

import java.util.List;

abstract class TagResultTask implements Runnable {

    private final String logTag;
    private final int code;
    private final List<String> aliases;
    private final List<String> tags;
    private final String requestId;

    TagResultTask(String logTag, SignatureVerifyHandler handler, int code, List<String> aliases, List<String> tags, String requestId) {
        this.logTag = logTag;
        this.code = code;
        this.aliases = aliases;
        this.tags = tags;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        PushLog.d(logTag, requestId + " code=" + code + " aliases=" + aliases + " tags=" + tags);
    }
}
