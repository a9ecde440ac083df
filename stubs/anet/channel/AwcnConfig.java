// Stand-in for the Alibaba awcn network SDK type anet.channel.AwcnConfig (not served here): only the members this tree calls. Plain switches, kept in memory.
package anet.channel;

import java.util.concurrent.CopyOnWriteArrayList;

public class AwcnConfig {

    private static volatile boolean httpsSniEnable = true;
    private static volatile boolean accsSessionCreateForbiddenInBg = true;
    private static volatile boolean horseRaceEnable = true;
    private static volatile boolean tnetHeaderCacheEnable = true;
    private static volatile boolean quicEnable = false;
    private static volatile boolean idleSessionCloseEnable = true;
    private static volatile boolean ipv6BlackListEnable = true;
    private static volatile long ipv6BlackListTtl = 43200000;
    private static final CopyOnWriteArrayList<String> presetSessions = new CopyOnWriteArrayList<String>();

    public static void setHttpsSniEnable(boolean enable) {
        httpsSniEnable = enable;
    }

    public static boolean isHttpsSniEnable() {
        return httpsSniEnable;
    }

    public static void setAccsSessionCreateForbiddenInBg(boolean enable) {
        accsSessionCreateForbiddenInBg = enable;
    }

    public static boolean isAccsSessionCreateForbiddenInBg() {
        return accsSessionCreateForbiddenInBg;
    }

    public static void setHorseRaceEnable(boolean enable) {
        horseRaceEnable = enable;
    }

    public static boolean isHorseRaceEnable() {
        return horseRaceEnable;
    }

    public static void setTnetHeaderCacheEnable(boolean enable) {
        tnetHeaderCacheEnable = enable;
    }

    public static boolean isTnetHeaderCacheEnable() {
        return tnetHeaderCacheEnable;
    }

    public static void setQuicEnable(boolean enable) {
        quicEnable = enable;
    }

    public static boolean isQuicEnable() {
        return quicEnable;
    }

    public static void setIdleSessionCloseEnable(boolean enable) {
        idleSessionCloseEnable = enable;
    }

    public static boolean isIdleSessionCloseEnable() {
        return idleSessionCloseEnable;
    }

    public static void setIpv6BlackListEnable(boolean enable) {
        ipv6BlackListEnable = enable;
    }

    public static boolean isIpv6BlackListEnable() {
        return ipv6BlackListEnable;
    }

    public static void setIpv6BlackListTtl(long ttl) {
        ipv6BlackListTtl = ttl;
    }

    public static long getIpv6BlackListTtl() {
        return ipv6BlackListTtl;
    }

    /** Takes a JSON array of hosts (or a comma separated list) and keeps them. */
    public static void registerPresetSessions(String hosts) {
        if (hosts == null) {
            return;
        }
        String s = hosts.trim();
        if (s.startsWith("[")) {
            try {
                org.json.JSONArray arr = new org.json.JSONArray(s);
                for (int i = 0; i < arr.length(); i++) {
                    presetSessions.addIfAbsent(arr.getString(i));
                }
                return;
            } catch (org.json.JSONException e) {
                return;
            }
        }
        for (String h : s.split(",")) {
            if (h.trim().length() > 0) {
                presetSessions.addIfAbsent(h.trim());
            }
        }
    }

    public static java.util.List<String> getPresetSessions() {
        return presetSessions;
    }
}
