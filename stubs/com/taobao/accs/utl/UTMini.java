// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.UTMini (not served here): only the members this tree calls. Keeps the committed events in memory; nothing is sent.
package com.taobao.accs.utl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UTMini {

    private static final UTMini INSTANCE = new UTMini();
    private static final int MAX = 100;
    private final List<String> events = new ArrayList<String>();

    public static UTMini getInstance() {
        return INSTANCE;
    }

    public static String getCommitInfo(int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {
        StringBuilder sb = new StringBuilder();
        sb.append("eventId=").append(eventId).append(";arg1=").append(arg1).append(";arg2=").append(arg2).append(";arg3=").append(arg3);
        if (args != null) {
            sb.append(";args=").append(args);
        }
        return sb.toString();
    }

    public synchronized void commitEvent(int eventId, String page, Object arg1, Object arg2, Object arg3, Map<String, String> args) {
        events.add(page + ":" + getCommitInfo(eventId, String.valueOf(arg1), String.valueOf(arg2), String.valueOf(arg3), args));
        if (events.size() > MAX) {
            events.remove(0);
        }
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }
}
