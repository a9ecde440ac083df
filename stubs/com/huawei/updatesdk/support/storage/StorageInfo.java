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

    public long getFreeSpace() {
        return freeSpace;
    }

    public void setFreeSpace(long freeSpace) {
        this.freeSpace = freeSpace;
    }

    public long getTotalSpace() {
        return totalSpace;
    }

    public void setTotalSpace(long totalSpace) {
        this.totalSpace = totalSpace;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public void setStorageType(StorageType storageType) {
        this.storageType = storageType;
    }
}
