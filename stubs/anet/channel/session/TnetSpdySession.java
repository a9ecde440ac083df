// Stand-in for the Alibaba awcn network SDK type anet.channel.session.TnetSpdySession (not served here): only the members this tree calls.
package anet.channel.session;

import android.content.Context;
import anet.channel.Session;
import anet.channel.entity.SessionParams;

public class TnetSpdySession extends Session {

    public static class SessionStat {
        public boolean isCommitted;
        public long connectTime;
    }

    public final SessionStat sessionStat = new SessionStat();
    public final SessionParams params;

    public TnetSpdySession(Context context, SessionParams params) {
        super(context, params.host, params.seq);
        this.params = params;
    }
}
