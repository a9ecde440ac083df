// Stand-in for the Alibaba awcn network SDK type anet.channel.SessionCenter (not served here): only the members this tree calls. No session is opened: get() gives none, so callers fall back to their HTTP path.
package anet.channel;

import anet.channel.entity.c;
import anet.channel.util.HttpUrl;

public class SessionCenter {

    private static final SessionCenter INSTANCE = new SessionCenter();

    public static SessionCenter getInstance() {
        return INSTANCE;
    }

    public Session get(HttpUrl url, c type, long timeout) {
        return null;
    }
}
