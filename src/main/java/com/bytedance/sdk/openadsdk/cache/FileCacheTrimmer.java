/*
 * Runs cache cleanup for a directory on one background thread. deleteAsync queues a task that
 * first calls FileUtils.updateFile on the given file, then lists that file's parent directory and
 * hands the list to the subclass's trim. Subclasses supply the trim loop and its two checks:
 * isWithinLimit decides whether trimming is needed, and isWithinTrimTarget decides when to stop.
 * totalSize sums file lengths for them. findFile only searches by exact name and deletes nothing.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.openadsdk.common.FileUtils;
import com.bytedance.sdk.openadsdk.common.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.ipc.StringCrypto;

public abstract class FileCacheTrimmer implements FileCleaner {
    /**
     * A single-thread executor, so queued tasks run one at a time in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * 根据名称查找文件，不负责文件的删除，只做查找
     */
    public File findFile(String key, File dir) throws IOException {
        return findByName(key, dir);
    }

    @Override
    public void deleteAsync(File file) throws IOException {
        // Returns at once; the update and the trim happen later on the executor thread.
        executor.submit(new DeleteTask<Void>(file));
    }

    protected abstract void trim(List<File> list);

    protected abstract boolean isWithinLimit(long totalSize, int fileCount);

    protected abstract boolean isWithinTrimTarget(File file, long totalSize, int fileCount);

    /**
     * Returns the first listed file whose name equals key exactly, or null when the listing is
     * null or empty or nothing matches; key must be non-null because key.equals is called on it.
     */
    private File findByName(String key, File dir) {
        List<File> fileList = FileUtils.listFiles(dir);
        if (fileList != null && fileList.size() > 0) {
            for (File t : fileList) {
                if (t != null && key.equals(t.getName())) {
                    Logger.error(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""));
                    return t;
                }
            }
        }
        return null;
    }

    private void deleteFile(File file) throws IOException {
        // A failure here is only logged, so the trim of the parent directory still runs.
        try {
            FileUtils.updateFile(file);
        } catch(Throwable e) {
            Logger.logThrowable(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        // Trims the whole directory that holds the file, not just the file; file.getParentFile()
        // must be non-null.
        List<File> files = FileUtils.listFiles(file.getParentFile());
        trim(files);
    }

    /**
     * Sums file.length() over the list, where a file that no longer exists adds 0.
     */
    long totalSize(List<File> files) {
        long totalSize = 0;
        for (File file : files) {
            totalSize += file.length();
        }

        return totalSize;
    }

    /**
     * Wraps one deleteFile call so it can run on the executor; it always returns null.
     */
    class DeleteTask<V> implements Callable<V> {
        private final File file;

        private DeleteTask(File target) {
            this.file = target;
        }

        @Override
        public V call() throws Exception {
            deleteFile(file);
            return null;
        }
    }
}
