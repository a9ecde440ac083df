// Stand-in for the Alibaba awcn network SDK type anet.channel.appmonitor.AppMonitor (not served here): only the members this tree calls. Keeps the committed records in memory; nothing is sent.
package anet.channel.appmonitor;

import java.util.ArrayList;
import java.util.List;

public class AppMonitor {

    private static final AppMonitor INSTANCE = new AppMonitor();
    private static final int MAX = 100;
    private final List<Object> stats = new ArrayList<Object>();

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void commitStat(Object stat) {
        if (stat == null) {
            return;
        }
        stats.add(stat);
        if (stats.size() > MAX) {
            stats.remove(0);
        }
    }

    public synchronized List<Object> getStats() {
        return new ArrayList<Object>(stats);
    }
}
