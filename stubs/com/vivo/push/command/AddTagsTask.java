// Stand-in for the vivo push SDK type com.vivo.push.command.AddTagsTask (not served here): tells that tags or aliases were added (logged; the app's callback has no method for it).
package com.vivo.push.command;

import java.util.List;

final class AddTagsTask extends TagResultTask {

    AddTagsTask(SignatureVerifyHandler handler, int code, List<String> aliases, List<String> tags, String requestId) {
        super("AddTagsTask", handler, code, aliases, tags, requestId);
    }
}
