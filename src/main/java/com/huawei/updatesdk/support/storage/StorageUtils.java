/*
 * Finds a directory for the SDK's files, reports its free and total space, and also supplies a
 * fixed list of cache paths. getStorageInfo uses the app's internal files directory on Android N
 * and later, or when DeviceInfo.getReflectedVersion() is 0. Otherwise it uses a per-package folder
 * on the first suitable storage volume, found by reflection. Free and total space come from StatFs
 * block counts multiplied by block size. Reflection failures are logged and fall back to an empty
 * volume list, an unflagged volume or an empty path instead of propagating.
 */
package com.huawei.updatesdk.support.storage;

import android.content.Context;
import android.os.Build;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.huawei.updatesdk.sdk.base.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.device.info.DeviceInfo;
import com.huawei.updatesdk.sdk.service.context.AppContextHolder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.download.ipc.StringCrypto;

public class StorageUtils {
    /**
     * Built lazily by getCachePaths on its first call and reused after that.
     */
    private static String[] cachePaths = null;

    private static long availableBytes(String str) {
        StatFs statFs;
        try {
            statFs = new StatFs(str);
        } catch (IllegalArgumentException e) {
            HiAppLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
            return 0;
        }
        long blockSizeLong;
        long availableBlocksLong;
        // The long getters exist from API 18, and older releases use the int getters. Those int
        // values are widened to long before multiplying, so 4096-byte blocks times 1000000 blocks
        // gives 4096000000 without int overflow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Long blockSize = Long.valueOf(statFs.getBlockSizeLong());
            availableBlocksLong = statFs.getAvailableBlocksLong();
            blockSizeLong = blockSize.longValue();
        } else {
            blockSizeLong = (long) statFs.getBlockSize();
            availableBlocksLong = (long) statFs.getAvailableBlocks();
        }
        return availableBlocksLong * blockSizeLong;
    }

    public static StorageInfo getStorageInfo() {
        StorageInfo externalStorageInfo;
        Context context = AppContextHolder.getInstance().getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N || DeviceInfo.getReflectedVersion() == 0) {
            externalStorageInfo = getInternalStorageInfo(context);
        } else {
            externalStorageInfo = getExternalStorageInfo(context);
        }
        // A null or empty path, as when getFilesDir() returned null, yields no storage info at
        // all.
        if (TextUtils.isEmpty(externalStorageInfo.getPath())) {
            return null;
        }
        String str = externalStorageInfo.getPath() + File.separator;
        externalStorageInfo.setPath(str);
        File file = new File(str);
        // The directory must exist or be creatable, otherwise null is returned. Before Android N
        // it is also made executable for all users, and a failure to do so is only logged.
        if (file.exists() || file.mkdirs()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && !file.setExecutable(true, false)) {
                HiAppLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            return externalStorageInfo;
        }
        return null;
    }

    private static StorageInfo getExternalStorageInfo(Context context) {
        String externalStoragePath = getExternalStoragePath(context);
        // The folder is the volume path, then the package name, then a fixed subfolder. A failed
        // mkdirs is only logged, and space is still measured on that path.
        File file = new File(externalStoragePath + File.separator + context.getPackageName() + File.separator + StringCrypto.decryptString(""));
        if (!file.exists() && !file.mkdirs()) {
            HiAppLog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        StorageInfo storageInfo = new StorageInfo();
        externalStoragePath = file.getAbsolutePath();
        storageInfo.setFreeSpace(availableBytes(externalStoragePath));
        storageInfo.setTotalSpace(totalBytes(externalStoragePath));
        storageInfo.setPath(externalStoragePath);
        storageInfo.setStorageType(StorageInfo.StorageType.EXTERNAL);
        return storageInfo;
    }

    private static long totalBytes(String str) {
        long blockSizeLong;
        long blockCountLong;
        // Unlike availableBytes, an IllegalArgumentException from StatFs here reaches the caller.
        StatFs statFs = new StatFs(str);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Long blockSize = Long.valueOf(statFs.getBlockSizeLong());
            blockCountLong = statFs.getBlockCountLong();
            blockSizeLong = blockSize.longValue();
        } else {
            blockSizeLong = (long) statFs.getBlockSize();
            blockCountLong = (long) statFs.getBlockCount();
        }
        return blockCountLong * blockSizeLong;
    }

    private static StorageInfo getInternalStorageInfo(Context context) {
        File filesDir = context.getFilesDir();
        StorageInfo storageInfo = new StorageInfo();
        // Without a files directory, only the storage type is set and the path stays unset.
        if (filesDir != null) {
            String absolutePath = filesDir.getAbsolutePath();
            storageInfo.setFreeSpace(availableBytes(absolutePath));
            storageInfo.setTotalSpace(totalBytes(absolutePath));
            storageInfo.setPath(absolutePath);
        }
        storageInfo.setStorageType(StorageInfo.StorageType.INTERNAL);
        return storageInfo;
    }

    public static String[] getCachePaths() {
        if (cachePaths == null) {
            cachePaths = buildCachePaths(AppContextHolder.getInstance().getContext());
        }
        // A copy is returned so callers cannot change the cached array. The array holds one path
        // built from the external volume path and the package name.
        return cachePaths.clone();
    }

    private static Method getExclusionFlagMethod() {
        Method method = null;
        try {
            method = StorageVolume.class.getMethod(StringCrypto.decryptString(""), new Class[0]);
            // A missing method is logged and null is returned instead.
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            HiAppLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        return method;
    }

    private static String[] buildCachePaths(Context context) {
        return new String[]{getExternalStoragePath(context) + File.separator + StringCrypto.decryptString("") + File.separator + StringCrypto.decryptString("") + File.separator + context.getPackageName() + File.separator + StringCrypto.decryptString("")};
    }

    private static String getExternalStoragePath(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(StringCrypto.decryptString(""));
        StorageVolume[] volumes = new StorageVolume[0];
        try {
            // The volume list is fetched by reflection. On any lookup or call failure the empty
            // array remains and the method returns null.
            Method method = StorageManager.class.getMethod(StringCrypto.decryptString(""), new Class[0]);
            method.setAccessible(true);
            volumes = (StorageVolume[]) method.invoke(storageManager, new Object[0]);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            HiAppLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        // Returns the path of the first volume that is neither flagged nor filtered out by its path.
        if (volumes != null && volumes.length > 0) {
            // Both reflected getters are looked up once and reused for every volume. If the flag
            // getter is missing, every volume counts as not flagged.
            Method exclusionFlagMethod = getExclusionFlagMethod();
            Method pathMethod = getPathMethod();
            for (StorageVolume storageVolume : volumes) {
                boolean excluded;
                if (exclusionFlagMethod != null) {
                    try {
                        excluded = ((Boolean) exclusionFlagMethod.invoke(storageVolume, new Object[0])).booleanValue();
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        HiAppLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                        // A flag that cannot be read counts as not flagged, so the volume can
                        // still be chosen.
                        excluded = false;
                    }
                } else {
                    excluded = false;
                }
                String str;
                try {
                    str = (String) pathMethod.invoke(storageVolume, new Object[0]);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    HiAppLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
                    // A path that cannot be read becomes an empty string and is then checked like
                    // any other path.
                    str = "";
                }
                if (!excluded && !str.contains(StringCrypto.decryptString(""))) {
                    return str;
                }
            }
        }
        // Reached when no volume passes both checks or when no volumes were obtained.
        return null;
    }

    private static Method getPathMethod() {
        Method method = null;
        try {
            method = StorageVolume.class.getMethod(StringCrypto.decryptString(""), new Class[0]);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            HiAppLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        return method;
    }
}
