// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.storage.StorageInfo: a storage volume's path, free and total space.
package com.huawei.updatesdk.support.storage;

public class StorageInfo {

    public enum StorageType {
        INTERNAL, EXTERNAL
    }

    private String path;

    private long freeSpace;

    private long totalSpace;

    private StorageType storageType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }
}
