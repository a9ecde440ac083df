/*
 * Keeps an ordered list of download base URLs, each mapped to one shared timeout table, plus a
 * primary URL and host. load and save copy all of these to and from a private SharedPreferences
 * file. getUrls loads lazily from AppContextHolder's context when the list is empty, so
 * AppContextHolder.init must run first. buildUrl puts a given prefix in front of a URL's file
 * part.
 */
package com.huawei.updatesdk.sdk.service.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.support.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.service.context.AppContextHolder;

public class DownloadUrlManager
{
    private static DownloadUrlManager INSTANCE;
    /**
     * Every URL is mapped to this same table, holding 3000 under key 1 and 6000 under key 2. A
     * change to it shows under every entry in urlTimeouts.
     */
    private static SparseIntArray TIMEOUTS;
    private String cachedName;
    private String cachedPath;
    private String primaryHost;
    private String primaryUrl;
    public List<String> urls;
    public Map<String, SparseIntArray> urlTimeouts;

    static 
    {
        INSTANCE = new DownloadUrlManager();
        TIMEOUTS = new SparseIntArray();
        TIMEOUTS.put(1, 3000);
        TIMEOUTS.put(2, 6000);
    }

    public DownloadUrlManager()
    {
        urls = new ArrayList();
        primaryUrl = null;
        primaryHost = null;
        cachedPath = null;
        cachedName = null;
        urlTimeouts = new HashMap();
    }

    /**
     * Keeps only URL.getFile of url, which is its path and query, and prepends the given prefix.
     * For example, a url whose file part is /d/a.apk?v=2 with prefix P gives P/d/a.apk?v=2. A null
     * url gives null, and a url that cannot be parsed is logged and returned unchanged.
     */
    public static String buildUrl(String url, String path)
    {
        if(url == null)
            return null;
        String urlFile = "";
        try
        {
            URL url1 = new URL(url);
            urlFile = url1.getFile();
            return (new StringBuilder()).append(path).append(urlFile).toString();
        } catch (MalformedURLException e)
        {
            HiAppLog.warn(StringCrypto.decrypt(""), (new StringBuilder()).append(StringCrypto.decrypt("")).append(e.getMessage()).toString());
        }
        return url;
    }

    public static DownloadUrlManager getInstance()
    {
        return INSTANCE;
    }

    private void addUrl(String url)
    {
        urls.add(url);
        urlTimeouts.put(url, TIMEOUTS);
    }

    /**
     * Only types 1 and 2 are accepted, and any other type is dropped silently. The type itself is
     * not stored. At most one trailing character matching either suffix is removed.
     */
    public synchronized void addUrlForType(int i, String s)
    {
        if(i != 1 && i != 2)
            return;
        String s1 = s;
        if(s.endsWith(StringCrypto.decrypt("")) || s.endsWith(StringCrypto.decrypt("")))
            s1 = s.substring(0, s.length() - 1);
        addUrl(s1);
    }

    public synchronized void clear()
    {
        urls.clear();
        urlTimeouts.clear();
    }

    /**
     * Returns the first URL with the prefix, in insertion order, or null when none has it.
     */
    public synchronized String findPrimaryUrl()
    {
        for(String s : urls)
        {
            if(s.startsWith(StringCrypto.decrypt("")))
                return s;
        }
        return null;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public synchronized List<String> getUrls()
    {
        if(urls.size() <= 0)
            load(AppContextHolder.getInstance().getContext());
        return urls;
    }

    /**
     * The current URLs are replaced only when a stored value exists and splits into at least one
     * piece. Otherwise the list is left as it is. primaryUrl and primaryHost are overwritten on
     * every call and may become null.
     */
    public void load(Context context)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences(StringCrypto.decrypt(""), Context.MODE_PRIVATE);
        String s = sharedpreferences.getString(StringCrypto.decrypt(""), null);
        if(s != null)
        {
            String as[] = TextUtils.split(s, StringCrypto.decrypt(""));
            if(as.length > 0)
            {
                clear();
                int j = as.length;
                for(int k = 0; k < j; k++)
                {
                    String s1 = as[k];
                    if(s1.endsWith(StringCrypto.decrypt("")) || s1.endsWith(StringCrypto.decrypt("")))
                        s1 = s1.substring(0, s1.length() - 1);
                    addUrl(s1);
                }
            }
        }
        primaryUrl = sharedpreferences.getString(StringCrypto.decrypt(""), null);
        primaryHost = sharedpreferences.getString(StringCrypto.decrypt(""), null);
    }

    /**
     * commit writes synchronously. A null primary URL or host is saved as an empty string, so
     * after a save and load it reads back as "" instead of null.
     */
    public void save(Context context)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences(StringCrypto.decrypt(""), Context.MODE_PRIVATE);
        synchronized(this)
        {
            sharedpreferences.edit().putString(StringCrypto.decrypt(""), TextUtils.join(StringCrypto.decrypt(""), urls)).putString(StringCrypto.decrypt(""), primaryUrl != null ? primaryUrl : "").putString(StringCrypto.decrypt(""), primaryHost != null ? primaryHost : "").commit();
        }
    }

}
