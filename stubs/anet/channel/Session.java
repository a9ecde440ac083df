// Stand-in for the Alibaba awcn network SDK type anet.channel.Session (not served here): only the members this tree calls. No connection is opened: connect() reports a connect failure to the event callbacks, a request finishes with "no network".
package anet.channel;

import anet.channel.entity.EventCb;
import anet.channel.entity.SessionEvent;
import anet.channel.request.Request;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ErrorConstant;
import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Session {

    public static final int EVENT_CONNECTED = 1;
    public static final int EVENT_CONNECT_FAIL = 2;
    public static final int EVENT_DISCONNECTED = 256;

    protected final Context context;
    protected final String host;
    protected final String seq;
    private final Map<EventCb, Integer> callbacks = new LinkedHashMap<EventCb, Integer>();
    protected volatile boolean available;

    protected Session(Context context, String host, String seq) {
        this.context = context;
        this.host = host;
        this.seq = seq;
    }

    public String getHost() {
        return host;
    }

    public String getSeq() {
        return seq;
    }

    public boolean isAvailable() {
        return available;
    }

    public void registerEventcb(int mask, EventCb cb) {
        synchronized (callbacks) {
            callbacks.put(cb, mask);
        }
    }

    protected void notifyEvent(int eventType, SessionEvent event) {
        Map<EventCb, Integer> copy;
        synchronized (callbacks) {
            copy = new LinkedHashMap<EventCb, Integer>(callbacks);
        }
        for (Map.Entry<EventCb, Integer> e : copy.entrySet()) {
            e.getKey().onEvent(this, eventType, event);
        }
    }

    public void connect() {
        available = false;
        notifyEvent(EVENT_CONNECT_FAIL, new SessionEvent(ErrorConstant.ERROR_NO_NETWORK, ErrorConstant.getErrMsg(ErrorConstant.ERROR_NO_NETWORK)));
    }

    public void close(boolean reconnect) {
        available = false;
        notifyEvent(EVENT_DISCONNECTED, new SessionEvent(0, null));
    }

    public void request(Request request, RequestCb cb) {
        RequestStatistic stat = new RequestStatistic(host, null);
        stat.ret = 0;
        stat.statusCode = ErrorConstant.ERROR_NO_NETWORK;
        if (cb != null) {
            cb.onFinish(ErrorConstant.ERROR_NO_NETWORK, ErrorConstant.getErrMsg(ErrorConstant.ERROR_NO_NETWORK), stat);
        }
    }
}
