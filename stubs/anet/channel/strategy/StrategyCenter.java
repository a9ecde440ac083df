// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.StrategyCenter (not served here): only the members this tree calls. No dispatch server is asked: no strategies; listeners are kept and told of a result handed to notifyUpdated.
package anet.channel.strategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class StrategyCenter {

    private static final StrategyCenter INSTANCE = new StrategyCenter();
    private final CopyOnWriteArraySet<IStrategyListener> listeners = new CopyOnWriteArraySet<IStrategyListener>();

    public static StrategyCenter getInstance() {
        return INSTANCE;
    }

    public void registerListener(IStrategyListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(IStrategyListener listener) {
        listeners.remove(listener);
    }

    public void notifyUpdated(StrategyConfig.StrategyResult result) {
        for (IStrategyListener l : listeners) {
            l.onStrategyUpdated(result);
        }
    }

    public List<IConnStrategy> getConnStrategyListByHost(String host) {
        return Collections.emptyList();
    }

    public List<IConnStrategy> getConnStrategyListByHost(String host, IStrategyFilter filter) {
        List<IConnStrategy> out = new ArrayList<IConnStrategy>();
        for (IConnStrategy s : getConnStrategyListByHost(host)) {
            if (filter == null || filter.accept(s)) {
                out.add(s);
            }
        }
        return out;
    }
}
