// Stand-in for the Alibaba AliVFS cache SDK type com.taobao.alivfssdk.cache.IAVFSCache (not served here): only the members this tree calls.
package com.taobao.alivfssdk.cache;

public interface IAVFSCache {

    interface OnObjectSetCallback {
        void onObjectSetCallback(String key, boolean success);
    }

    interface OnObjectRemoveCallback {
        void onObjectRemoveCallback(String key, boolean success);
    }

    interface OnAllObjectRemoveCallback {
        void onAllObjectRemoveCallback(boolean success);
    }

    Object objectForKey(String key);

    void setObjectForKey(String key, Object value, OnObjectSetCallback callback);

    void removeObjectForKey(String key, OnObjectRemoveCallback callback);

    void removeAllObject(OnAllObjectRemoveCallback callback);
}
