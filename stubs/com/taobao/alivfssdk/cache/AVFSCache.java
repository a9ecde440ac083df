// Stand-in for the Alibaba AliVFS cache SDK type com.taobao.alivfssdk.cache.AVFSCache (not served here): only the members this tree calls. A real file cache of serializable objects under the app's cache dir.
package com.taobao.alivfssdk.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AVFSCache {

    private final File dir;
    private volatile AVFSCacheConfig config = new AVFSCacheConfig();
    private final IAVFSCache fileCache = new FileCache();

    AVFSCache(File dir) {
        this.dir = dir;
    }

    public void moduleConfig(AVFSCacheConfig cfg) {
        if (cfg != null) {
            config = cfg;
        }
    }

    public IAVFSCache getFileCache() {
        return fileCache;
    }

    private final class FileCache implements IAVFSCache {

        private File file(String key) {
            return new File(dir, key);
        }

        @Override
        public synchronized Object objectForKey(String key) {
            File f = file(key);
            if (!f.isFile()) {
                return null;
            }
            ObjectInputStream in = null;
            try {
                in = new ObjectInputStream(new FileInputStream(f));
                return in.readObject();
            } catch (Exception e) {
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e) {
                    }
                }
            }
        }

        @Override
        public synchronized void setObjectForKey(String key, Object value, OnObjectSetCallback callback) {
            boolean ok = false;
            if (value instanceof Serializable && (dir.isDirectory() || dir.mkdirs())) {
                ObjectOutputStream out = null;
                try {
                    out = new ObjectOutputStream(new FileOutputStream(file(key)));
                    out.writeObject(value);
                    ok = true;
                } catch (Exception e) {
                    ok = false;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                        }
                    }
                }
                trim();
            }
            if (callback != null) {
                callback.onObjectSetCallback(key, ok);
            }
        }

        private void trim() {
            long limit = config.limitSize;
            File[] files = dir.listFiles();
            if (limit <= 0 || files == null) {
                return;
            }
            long total = 0;
            for (File f : files) {
                total += f.length();
            }
            java.util.Arrays.sort(files, new java.util.Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            for (int i = 0; i < files.length && total > limit; i++) {
                total -= files[i].length();
                files[i].delete();
            }
        }

        @Override
        public synchronized void removeObjectForKey(String key, OnObjectRemoveCallback callback) {
            File f = file(key);
            boolean ok = !f.exists() || f.delete();
            if (callback != null) {
                callback.onObjectRemoveCallback(key, ok);
            }
        }

        @Override
        public synchronized void removeAllObject(OnAllObjectRemoveCallback callback) {
            boolean ok = true;
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    ok &= f.delete();
                }
            }
            if (callback != null) {
                callback.onAllObjectRemoveCallback(ok);
            }
        }
    }
}
