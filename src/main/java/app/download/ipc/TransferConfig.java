/*
 * Holds process-wide transfer settings in volatile static fields, read and written through static
 * getters and setters without locking. Besides plain flags and numbers, it parses JSON strings
 * into host rules: two host-to-path-prefix maps, consulted by matchesPrimaryRule and
 * matchesSecondaryRule, and a host whitelist, consulted by isStatisticHostWhitelisted. Each parser
 * builds a new collection and assigns the field in one write, and each checker reads the field
 * once into a local. A check therefore runs against one complete rule set even while a new one is
 * being parsed. The last-saved timestamp is mirrored in the default SharedPreferences, and
 * changing it triggers ConfigUpdater.update().
 */
package app.download.ipc;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.statist.RequestStatistic;
import anet.channel.strategy.dispatch.HttpDispatcher;
import anet.channel.strategy.utils.c;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;
import anet.channel.util.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferConfig
{

    public TransferConfig()
    {
    }

    /**
     * Reads the timestamp back from the default SharedPreferences, giving 0 when it was never
     * stored. It assigns the field directly, so unlike setLastSavedTimestamp it neither logs,
     * writes nor triggers ConfigUpdater.
     */
    public static void loadLastTimestamp()
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(GlobalContext.getContext());
        lastSavedTimestamp = sharedpreferences.getLong(StringCrypto.decryptString(""), 0L);
    }

    public static void setEnabled(boolean flag)
    {
        enabled = flag;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void setSslCheckEnabled(boolean flag)
    {
        sslCheckEnabled = flag;
    }

    public static boolean isSslCheckEnabled()
    {
        return sslCheckEnabled;
    }

    public static void applyTrustPolicy(boolean flag)
    {
        b.a((HostnameVerifier) null);
        b.a((SSLSocketFactory) null);
    }

    public static void setMaxRetryCount(int i)
    {
        maxRetryCount = i;
    }

    public static int getMaxRetryCount()
    {
        return maxRetryCount;
    }

    public static void setRetryEnabled(boolean flag)
    {
        retryEnabled = flag;
    }

    public static boolean isRetryEnabled()
    {
        return retryEnabled;
    }

    /**
     * Unregisters the previous observer before registering the new one, then stores it. Passing
     * null only unregisters the current observer. Passing the same observer again unregisters it
     * and then registers it again.
     */
    public static void setConnectionObserver(ConnectionObserver connectionobserver)
    {
        if(connectionObserver != null)
            connectionObserver.unRegister();
        if(connectionobserver != null)
            connectionobserver.register();
        connectionObserver = connectionobserver;
    }

    public static boolean isHttpDnsEnabled()
    {
        return httpDnsEnabled;
    }

    public static void setHttpDnsEnabled(boolean flag)
    {
        httpDnsEnabled = flag;
    }

    /**
     * Reports path matching as enabled only while HTTP DNS is also enabled: pathMatchEnabled true
     * with httpDnsEnabled false yields false.
     */
    public static boolean isPathMatchEnabled()
    {
        return httpDnsEnabled && pathMatchEnabled;
    }

    public static void setPathMatchEnabled(boolean flag)
    {
        pathMatchEnabled = flag;
    }

    public static boolean isDebugEnabled()
    {
        return debugEnabled;
    }

    public static void setDebugEnabled(boolean flag)
    {
        debugEnabled = flag;
    }

    /**
     * An unchanged value returns early, so repeated calls neither write preferences nor call
     * ConfigUpdater. Otherwise the field is updated first, then saved with apply(), which writes
     * asynchronously, and then ConfigUpdater.update() runs.
     */
    public static void setLastSavedTimestamp(long timestamp)
    {
        if(timestamp == lastSavedTimestamp)
        {
            return;
        } else
        {
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[] {
                StringCrypto.decryptString(""), Long.valueOf(lastSavedTimestamp), StringCrypto.decryptString(""), Long.valueOf(timestamp)
            });
            lastSavedTimestamp = timestamp;
            android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(GlobalContext.getContext()).edit();
            editor.putLong(StringCrypto.decryptString(""), lastSavedTimestamp);
            editor.apply();
            ConfigUpdater.update();
            return;
        }
    }

    /**
     * Expects a JSON object that maps each host either to a marker string, meaning all paths, or
     * to an array of path prefixes. Empty or null input sets the rules to null, and
     * matchesPrimaryRule then returns false for every URL.
     */
    public static void parsePrimaryHostPathRules(String rules)
    {
        if(ALog.isPrintLog(2))
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[] {
                StringCrypto.decryptString(""), rules
            });
        if(TextUtils.isEmpty(rules))
        {
            primaryHostPathRules = null;
            return;
        }
        ConcurrentHashMap<String, List<String>> concurrenthashmap = new ConcurrentHashMap<String, List<String>>();
        try
        {
            JSONObject jsonobject = new JSONObject(rules);
            for(Iterator<String> iterator = jsonobject.keys(); iterator.hasNext();)
            {
                String host = iterator.next();
                Object value = jsonobject.get(host);
                try
                {
                    // A value equal to the marker string maps the host to the shared
                    // ALLOW_ALL_PATHS list, which the matchers recognise by identity.
                    if(StringCrypto.decryptString("").equals(value))
                    {
                        concurrenthashmap.put(host, ALLOW_ALL_PATHS);
                        continue;
                    }
                    // Only String items are kept, so ["/a", 3, "/b"] yields [/a, /b]. An array
                    // with no strings adds nothing for that host, and values of any other type are
                    // ignored.
                    if(value instanceof JSONArray)
                    {
                        JSONArray jsonarray = (JSONArray)value;
                        int length = jsonarray.length();
                        ArrayList<String> arraylist = new ArrayList<String>(length);
                        for(int j = 0; j < length; j++)
                        {
                            Object item = jsonarray.get(j);
                            if(item instanceof String)
                                arraylist.add((String)item);
                        }

                        if(!arraylist.isEmpty())
                            concurrenthashmap.put(host, arraylist);
                    }
                }
                catch(JSONException ignored)
                {
                    // a malformed entry is skipped, the remaining hosts are still read
                }
            }

        }
        catch(JSONException jsonexception)
        {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, jsonexception, new Object[0]);
        }
        // The map is assigned even after a parse error. A string that is not valid JSON yields an
        // empty map, so every match then returns false instead of the old rules staying in force.
        primaryHostPathRules = concurrenthashmap;
    }

    /**
     * Looks up the URL's host as an exact map key, then tests the path prefixes with startsWith.
     * With rules {x: [/a]}, the paths /a/b and /abc both match, while /b does not.
     */
    public static boolean matchesPrimaryRule(HttpUrl httpurl)
    {
        if(httpurl == null)
            return false;
        ConcurrentHashMap<String, List<String>> concurrenthashmap = primaryHostPathRules;
        if(concurrenthashmap == null)
            return false;
        List<String> list = concurrenthashmap.get(httpurl.host());
        if(list == null)
            return false;
        // This is an identity check: only the marker list stored by the parser means all paths. A
        // parsed list is a separate ArrayList, and it never passes this test, even when its
        // contents are equal.
        if(list == ALLOW_ALL_PATHS)
            return true;
        for(Iterator<String> iterator = list.iterator(); iterator.hasNext();)
        {
            String prefix = iterator.next();
            if(httpurl.path().startsWith(prefix))
                return true;
        }

        return false;
    }

    public static int getRequestTimeoutMs()
    {
        return requestTimeoutMs;
    }

    public static void setRequestTimeoutMs(int i)
    {
        requestTimeoutMs = i;
    }

    public static boolean isWarmupEnabled()
    {
        return warmupEnabled;
    }

    public static void setWarmupEnabled(boolean flag)
    {
        warmupEnabled = flag;
    }

    /**
     * Runs only in the target process. The hosts reach HttpDispatcher only after the whole array
     * has been read. An element for which c.c returns false is skipped, and a JSON error is logged
     * and adds none of the hosts.
     */
    public static void addDispatchHosts(String hostsJson)
    {
        if(!GlobalAppRuntimeInfo.isTargetProcess())
            return;
        try
        {
            JSONArray jsonarray = new JSONArray(hostsJson);
            int length = jsonarray.length();
            List<String> hosts = new ArrayList<String>(length);
            for(int j = 0; j < length; j++)
            {
                String host = jsonarray.getString(j);
                if(c.c(host))
                    hosts.add(host);
            }

            HttpDispatcher.getInstance().addHosts(hosts);
            return;
        }
        catch(JSONException jsonexception)
        {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, jsonexception, new Object[0]);
        }
        return;
    }

    public static boolean isCookieEnabled()
    {
        return cookieEnabled;
    }

    public static void setCookieEnabled(boolean flag)
    {
        cookieEnabled = flag;
    }

    public static boolean isBackgroundEnabled()
    {
        return backgroundEnabled;
    }

    public static void setBackgroundEnabled(boolean flag)
    {
        backgroundEnabled = flag;
    }

    public static int getTimeoutMillis()
    {
        return timeoutMillis;
    }

    public static void setTimeoutMillis(int i)
    {
        timeoutMillis = i;
    }

    /**
     * Expects a JSON object holding the host array under one key. Empty or null input clears the
     * whitelist. A parse error, including a missing key, is only logged and leaves the previous
     * whitelist in place, unlike the path-rule parsers.
     */
    public static void parseHostWhitelist(String whitelistJson)
    {
        if(TextUtils.isEmpty(whitelistJson))
        {
            hostWhitelist = null;
            return;
        }
        try
        {
            JSONArray jsonarray = (new JSONObject(whitelistJson)).getJSONArray(StringCrypto.decryptString(""));
            int length = jsonarray.length();
            CopyOnWriteArrayList<String> copyonwritearraylist = new CopyOnWriteArrayList<String>();
            for(int j = 0; j < length; j++)
            {
                String host = jsonarray.getString(j);
                if(c.c(host))
                    copyonwritearraylist.add(host);
            }

            // The whole list is built before this single assignment, so isStatisticHostWhitelisted
            // never sees a half-filled whitelist.
            hostWhitelist = copyonwritearraylist;

        }
        catch(JSONException jsonexception)
        {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, jsonexception, new Object[0]);
        }
    }

    /**
     * Compares whole host names, ignoring case, so a statistic host that differs only in letter
     * case still matches. A null statistic, a missing whitelist or an empty host each give false.
     */
    public static boolean isStatisticHostWhitelisted(RequestStatistic requeststatistic)
    {
        if(requeststatistic == null)
            return false;
        CopyOnWriteArrayList<String> copyonwritearraylist = hostWhitelist;
        if(copyonwritearraylist == null)
            return false;
        if(TextUtils.isEmpty(requeststatistic.host))
            return false;
        for(String host : copyonwritearraylist)
        {
            if(requeststatistic.host.equalsIgnoreCase(host))
                return true;
        }

        return false;
    }

    /**
     * Uses the same format and handling as parsePrimaryHostPathRules, but fills
     * secondaryHostPathRules, which only matchesSecondaryRule reads.
     */
    public static void parseSecondaryHostPathRules(String rules)
    {
        if(ALog.isPrintLog(2))
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[] {
                StringCrypto.decryptString(""), rules
            });
        if(TextUtils.isEmpty(rules))
        {
            secondaryHostPathRules = null;
            return;
        }
        ConcurrentHashMap<String, List<String>> concurrenthashmap = new ConcurrentHashMap<String, List<String>>();
        try
        {
            JSONObject jsonobject = new JSONObject(rules);
            for(Iterator<String> iterator = jsonobject.keys(); iterator.hasNext();)
            {
                String host = iterator.next();
                Object value = jsonobject.get(host);
                try
                {
                    if(StringCrypto.decryptString("").equals(value))
                    {
                        concurrenthashmap.put(host, ALLOW_ALL_PATHS);
                        continue;
                    }
                    if(value instanceof JSONArray)
                    {
                        JSONArray jsonarray = (JSONArray)value;
                        int length = jsonarray.length();
                        ArrayList<String> arraylist = new ArrayList<String>(length);
                        for(int j = 0; j < length; j++)
                        {
                            Object item = jsonarray.get(j);
                            if(item instanceof String)
                                arraylist.add((String)item);
                        }

                        if(!arraylist.isEmpty())
                            concurrenthashmap.put(host, arraylist);
                    }
                }
                catch(JSONException ignored)
                {
                    // a malformed entry is skipped, the remaining hosts are still read
                }
            }

        }
        catch(JSONException jsonexception)
        {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, jsonexception, new Object[0]);
        }
        secondaryHostPathRules = concurrenthashmap;
    }

    /**
     * Does the same host lookup and prefix test as matchesPrimaryRule, but against the secondary
     * rules.
     */
    public static boolean matchesSecondaryRule(HttpUrl httpurl)
    {
        if(httpurl == null)
            return false;
        ConcurrentHashMap<String, List<String>> concurrenthashmap = secondaryHostPathRules;
        if(concurrenthashmap == null)
            return false;
        List<String> list = concurrenthashmap.get(httpurl.host());
        if(list == null)
            return false;
        if(list == ALLOW_ALL_PATHS)
            return true;
        for(Iterator<String> iterator = list.iterator(); iterator.hasNext();)
        {
            String prefix = iterator.next();
            if(httpurl.path().startsWith(prefix))
                return true;
        }

        return false;
    }

    /**
     * true turns background on, sets the normal executor pool to 16 and registers preset sessions.
     * false turns background off and sets the pool to 6, without any AwcnConfig call.
     */
    public static void setHighPerformanceMode(boolean flag)
    {
        if(flag)
        {
            setBackgroundEnabled(true);
            ThreadPoolExecutorFactory.setNormalExecutorPoolSize(16);
            AwcnConfig.registerPresetSessions(StringCrypto.decryptString(""));
            return;
        } else
        {
            setBackgroundEnabled(false);
            ThreadPoolExecutorFactory.setNormalExecutorPoolSize(6);
            return;
        }
    }

    public static boolean isDispatchEnabled()
    {
        return dispatchEnabled;
    }

    public static void setDispatchEnabled(boolean flag)
    {
        dispatchEnabled = flag;
    }

    /**
     * Enabled, retry, SSL check, HTTP DNS, debug, cookie and dispatch start true. Path match,
     * warmup and background start false.
     */
    private static volatile boolean enabled = true;
    private static volatile boolean retryEnabled = true;
    private static volatile boolean sslCheckEnabled = true;
    private static volatile boolean httpDnsEnabled = true;
    private static volatile boolean pathMatchEnabled;
    private static volatile boolean debugEnabled = true;
    private static volatile boolean warmupEnabled;
    private static volatile boolean cookieEnabled = true;
    private static volatile boolean backgroundEnabled;
    private static volatile boolean dispatchEnabled = true;
    /**
     * RemoteConnector.bindAndWait uses this value as its latch wait in seconds, so the default of
     * 5 allows a 5-second wait.
     */
    private static volatile int maxRetryCount = 5;
    private static volatile int requestTimeoutMs = 10000;
    private static volatile int timeoutMillis = 60000;
    /**
     * Null means no rules are set, and the matching checks then return false.
     */
    private static volatile ConcurrentHashMap<String, List<String>> primaryHostPathRules;
    private static volatile ConcurrentHashMap<String, List<String>> secondaryHostPathRules;
    private static volatile CopyOnWriteArrayList<String> hostWhitelist;
    /**
     * Holds the value last loaded or saved, and stays 0 until loadLastTimestamp or
     * setLastSavedTimestamp runs.
     */
    private static volatile long lastSavedTimestamp;
    private static volatile ConnectionObserver connectionObserver;
    // marker value: every path of the host matches
    private static final List<String> ALLOW_ALL_PATHS = new ArrayList<String>();

}
