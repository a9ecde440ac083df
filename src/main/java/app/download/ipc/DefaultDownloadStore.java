package app.download.ipc;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloader's default store: tasks and chunks kept in memory (what the worker reads back while it
 * runs), each change also written through to the database store.
 */
public class DefaultDownloadStore implements DownloadStore {
    private final SparseArray<c> tasks = new SparseArray<>();
    private final SparseArray<List<b>> chunks = new SparseArray<>();
    private final SqliteDownloadStore database;

    public DefaultDownloadStore() {
        this(new SqliteDownloadStore());
    }

    DefaultDownloadStore(SqliteDownloadStore database) {
        this.database = database;
    }

    /** tells the network monitor which stored tasks are unfinished, so they can be resumed */
    public void refresh() {
        TaskSource source = DownloadManager2.getNetworkMonitor();
        if (source == null) {
            return;
        }
        List<c> unfinished = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                c info = tasks.valueAt(i);
                if (info != null && info.ccl() != -3) {
                    unfinished.add(info);
                }
            }
        }
        source.onTasksLoaded(unfinished);
    }

    @Override
    public c findTask(int id) {
        synchronized (tasks) {
            return tasks.get(id);
        }
    }

    @Override
    public List<b> findSegments(int taskId) {
        synchronized (chunks) {
            List<b> list = chunks.get(taskId);
            return list == null ? new ArrayList<b>() : new ArrayList<>(list);
        }
    }

    @Override
    public void saveSegment(b segment) {
        insertSegment(segment);
    }

    @Override
    public void insertSegment(b segment) {
        if (segment == null) {
            return;
        }
        synchronized (chunks) {
            List<b> list = chunks.get(segment.ccn());
            if (list == null) {
                list = new ArrayList<>();
                chunks.put(segment.ccn(), list);
            }
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).ccb() == segment.ccb()) {
                    list.set(i, segment);
                    database.insertSegment(segment);
                    return;
                }
            }
            list.add(segment);
        }
        database.insertSegment(segment);
    }

    @Override
    public void deleteSegments(int taskId) {
        synchronized (chunks) {
            chunks.remove(taskId);
        }
        database.deleteSegments(taskId);
    }

    @Override
    public void replaceSegments(int taskId, List<b> segments) {
        synchronized (chunks) {
            chunks.put(taskId, segments == null ? new ArrayList<b>() : new ArrayList<>(segments));
        }
        database.replaceSegments(taskId, segments);
    }

    @Override
    public void updateLong(int taskId, int indexId, long newValue) {
        b chunk = findChunk(taskId, indexId);
        if (chunk != null) {
            chunk.ccc(Long.valueOf(newValue));
        }
        database.updateLong(taskId, indexId, newValue);
    }

    @Override
    public void updateLongAt(int taskId, int oldValue, int indexId, long newValue) {
        database.updateLongAt(taskId, oldValue, indexId, newValue);
    }

    @Override
    public void updateInt(int taskId, int indexId, int oldValue, int newValue) {
        b chunk = findChunk(taskId, indexId);
        if (chunk != null) {
            chunk.ccm(newValue);
        }
        database.updateInt(taskId, indexId, oldValue, newValue);
    }

    private b findChunk(int taskId, int index) {
        synchronized (chunks) {
            List<b> list = chunks.get(taskId);
            if (list != null) {
                for (b chunk : list) {
                    if (chunk != null && chunk.ccb() == index) {
                        return chunk;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public c updateTaskValue(int taskId, int value) {
        c info = findTask(taskId);
        if (info != null) {
            info.cco(Integer.valueOf(value));
        }
        database.updateTaskValue(taskId, value);
        return info;
    }

    @Override
    public void onTaskChanged(c taskInfo) {
    }

    @Override
    public boolean upsertTask(c taskInfo) {
        if (taskInfo == null) {
            return false;
        }
        synchronized (tasks) {
            tasks.put(taskInfo.cce(), taskInfo);
        }
        database.upsertTask(taskInfo);
        return true;
    }

    @Override
    public boolean deleteTask(int id) {
        synchronized (tasks) {
            tasks.remove(id);
        }
        return database.deleteTask(id);
    }

    @Override
    public boolean removeTask(int taskId) {
        synchronized (tasks) {
            tasks.remove(taskId);
        }
        synchronized (chunks) {
            chunks.remove(taskId);
        }
        return database.removeTask(taskId);
    }

    private c setStatus(int taskId, int status, Long totalBytes, Long curBytes) {
        c info = findTask(taskId);
        if (info != null) {
            info.ccc(Integer.valueOf(status));
            if (totalBytes != null) {
                info.ccm(totalBytes);
            }
            if (curBytes != null) {
                info.ccc(curBytes);
            }
        }
        return info;
    }

    @Override
    public c markFailed(int taskId, long downloadedBytes, String errorMessage, String errorTrace) {
        database.markFailed(taskId, downloadedBytes, errorMessage, errorTrace);
        return setStatus(taskId, 3, downloadedBytes, null);
    }

    @Override
    public c markDownloading(int taskId, long downloadedBytes) {
        database.markDownloading(taskId, downloadedBytes);
        return setStatus(taskId, 4, null, downloadedBytes);
    }

    @Override
    public c markPending(int taskId, long downloadedBytes) {
        database.markPending(taskId, downloadedBytes);
        return setStatus(taskId, -1, null, downloadedBytes);
    }

    @Override
    public c markReady(int taskId) {
        database.markReady(taskId);
        return setStatus(taskId, 5, null, null);
    }

    @Override
    public c markDelayed(int taskId, long downloadedBytes) {
        database.markDelayed(taskId, downloadedBytes);
        return setStatus(taskId, -3, downloadedBytes, null);
    }

    @Override
    public c markPaused(int taskId, long downloadedBytes) {
        database.markPaused(taskId, downloadedBytes);
        return setStatus(taskId, -2, null, downloadedBytes);
    }

    @Override
    public c markStarted(int taskId) {
        database.markStarted(taskId);
        return setStatus(taskId, 1, null, null);
    }

    @Override
    public c markInvalid(int taskId) {
        database.markInvalid(taskId);
        return setStatus(taskId, -7, null, null);
    }

    @Override
    public boolean isLoaded() {
        return true;
    }

    @Override
    public void clearAll() {
        synchronized (tasks) {
            tasks.clear();
        }
        synchronized (chunks) {
            chunks.clear();
        }
        database.clearAll();
    }

    @Override
    public c getTask(int id) {
        return findTask(id);
    }

    @Override
    public List<c> findTasksByUrl(String url) {
        List<c> result = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                c info = tasks.valueAt(i);
                if (info != null && !TextUtils.isEmpty(url) && url.equals(info.ccd())) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    @Override
    public void updateSegments(int taskId, List<b> segments) {
        replaceSegments(taskId, segments);
    }

    @Override
    public List<c> findTasksByTag(String tag) {
        List<c> result = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                c info = tasks.valueAt(i);
                if (info != null && !TextUtils.isEmpty(tag) && tag.equals(info.ccn())) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    @Override
    public List<c> findTasksByPath(String path) {
        List<c> result = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                c info = tasks.valueAt(i);
                if (info != null && !TextUtils.isEmpty(path) && path.equals(info.cct())) {
                    result.add(info);
                }
            }
        }
        return result;
    }
}
