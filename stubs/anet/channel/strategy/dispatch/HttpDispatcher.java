// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.dispatch.HttpDispatcher (not served here): only the members this tree calls. Keeps the hosts to ask the dispatch server about; no request is sent.
package anet.channel.strategy.dispatch;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HttpDispatcher {

    private static final HttpDispatcher INSTANCE = new HttpDispatcher();
    private final Set<String> hosts = new CopyOnWriteArraySet<String>();

    public static HttpDispatcher getInstance() {
        return INSTANCE;
    }

    public void addHosts(Collection<String> list) {
        if (list != null) {
            hosts.addAll(list);
        }
    }

    public Set<String> getHosts() {
        return hosts;
    }
}
