/*
 * Stores cache entries in an AVFS module's file cache, keyed by the MD5 hex of the caller's key. A
 * static class probe runs once, when the class loads, and decides whether the store works at all.
 * When it fails, every operation returns early with null or no effect. Each operation looks up the
 * module's file cache afresh, and any exception is caught and logged, so callers never see a
 * failure. configureCache sets the module's size limits and does not depend on the other calls.
 */
package anet.channel.cache;

import anet.channel.util.ALog;
import anet.channel.util.StringUtils;

import com.taobao.alivfssdk.cache.AVFSCache;
import com.taobao.alivfssdk.cache.AVFSCacheConfig;
import com.taobao.alivfssdk.cache.AVFSCacheManager;
import com.taobao.alivfssdk.cache.IAVFSCache;

import app.download.ipc.ICacheStore;
import app.download.ipc.StringCrypto;

/**
 * AVFS儲存
 */
public class AvfsCacheStore implements ICacheStore {

    /**
     * The callbacks are typed as Object and cast to the AVFS callback interfaces at each use. They
     * stay null when the probe fails, but every use comes after the enabled check.
     */
    private static Object setCallback = null;
    private static Object removeCallback = null;
    private static Object clearCallback = null;
    private static boolean enabled = true;

    static {
        try {
            Class.forName(StringCrypto.decryptString(""));
            setCallback = new CacheSetCallback();
            removeCallback = new CacheRemoveCallback();
            clearCallback = new CacheClearCallback();
        } catch (ClassNotFoundException e) {
            enabled = false; //disable
            ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
        }
    }

    /**
     * 配置cache空間大小
     */
    public void configureCache() {
        if (!enabled) {
            return;
        }
        AVFSCache cache = AVFSCacheManager.getInstance().cacheForModule(StringCrypto.decryptString(""));
        if (cache != null) {
            AVFSCacheConfig config = new AVFSCacheConfig();
            // The module limit is 5 * 1024 * 1024 = 5,242,880 bytes, and fileMemMaxSize is
            // 1,048,576. If the module is missing, the cache is left unconfigured.
            config.limitSize = 5 * 1024 * 1024;
            config.fileMemMaxSize = 1024 * 1024;
            cache.moduleConfig(config);
        }
    }

    @Override
    public ICacheStore.Entry get(String key) {
        if (!enabled) {
            return null;
        }
        try {
            IAVFSCache cache = getFileCache();
            if (cache != null) {
                // The stored object is cast back to Entry. A value of another type throws
                // ClassCastException, which the catch below turns into a null result.
                return (ICacheStore.Entry) cache.objectForKey(StringUtils.md5ToHex(key));
            }
        } catch (Exception e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, e, new Object[0]);
        }

        return null;
    }

    @Override
    public void put(String key, ICacheStore.Entry data) {
        if (!enabled) {
            return;
        }
        try {
            IAVFSCache cache = getFileCache();
            if (cache != null) {
                cache.setObjectForKey(StringUtils.md5ToHex(key), data, (IAVFSCache.OnObjectSetCallback) setCallback);
            }
        } catch (Exception e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, e, new Object[0]);
        }
    }

    @Override
    public void remove(String key) {
        if (!enabled) {
            return;
        }
        try {
            IAVFSCache cache = getFileCache();
            if (cache != null) {
                cache.removeObjectForKey(StringUtils.md5ToHex(key), (IAVFSCache.OnObjectRemoveCallback) removeCallback);
            }
        } catch (Exception e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, e, new Object[0]);
        }
    }


    @Override
    public void clear() {
        if (!enabled) {
            return;
        }
        try {
            IAVFSCache cache = getFileCache();
            if (cache != null) {
                cache.removeAllObject((IAVFSCache.OnAllObjectRemoveCallback) clearCallback);
            }
        } catch (Exception e) {
            ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, e, new Object[0]);
        }
    }

    /**
     * 獲取模塊的文件cache
     */
    private IAVFSCache getFileCache() {
        AVFSCache cache = AVFSCacheManager.getInstance().cacheForModule(StringCrypto.decryptString(""));
        if (cache != null) {
            return cache.getFileCache();
        }
        return null;
    }
}
