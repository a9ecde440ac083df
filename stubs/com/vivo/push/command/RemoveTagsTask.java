// Stand-in for the vivo push SDK type com.vivo.push.command.RemoveTagsTask (not served here): tells that tags or aliases were removed (logged; the app's callback has no method for it).
package com.vivo.push.command;

import java.util.List;

final class RemoveTagsTask extends TagResultTask {

    RemoveTagsTask(SignatureVerifyHandler handler, int code, List<String> aliases, List<String> tags, String requestId) {
        super("RemoveTagsTask", handler, code, aliases, tags, requestId);
    }
}
