/*
 * Stores download task rows and their segment rows in one SQLite database and reads them back. The
 * database and two shared StatementHolder objects are static, created once by ensureDatabase, and
 * used by every instance. Most public methods call ensureDatabase and return early when the
 * database could not be opened. loadAllAsync reads every task row on the secondary pool, drops
 * rows that fail its checks, and re-keys rows whose resolved id differs. saveLoadedTasks then
 * applies those changes in one transaction and fills the caller's segment map. Writes go through
 * the secondary executor, while findTask, findSegments, exists, deleteTask and updateTaskValue run
 * on the calling thread.
 */
package app.download.ipc;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.segment.b;
import com.ss.android.socialbase.downloader.segment.c;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * 下载任务存储实现类（基于 SQLite）
 * 负责任务和片段数据的持久化存储，支持异步操作和批量数据库事务处理
 */
public class SqliteDownloadStore implements DownloadStore {

    // 数据库实例（静态单例）
    private static volatile SQLiteDatabase database;
    // 加载完成标志
    private volatile boolean loaded;
    // 任务表操作语句持有者
    private static volatile StatementHolder taskStatements;
    // 片段表操作语句持有者
    private static volatile StatementHolder segmentStatements;

    /**
     * 默认构造函数
     */
    public SqliteDownloadStore() {
        // Passing false means no load is started and loaded stays false.
        this(false);
    }

    /**
     * 带参构造函数
     *
     * @param z 是否自动加载所有数据
     */
    public SqliteDownloadStore(boolean z) {
        // With false nothing happens. With true, loadAll runs with no collections, so invalid and
        // re-keyed rows are rewritten in the database, but nothing is handed back and loaded is
        // not set, because there is no releasable.
        if (!z) {
            return;
        }
        this.loaded = false;
        loadAll();
    }

    /**
     * 确保数据库已初始化
     */
    private void ensureDatabase() {
        // Double-checked locking: the outer check skips the lock once the database exists, and the
        // inner check stops a second thread from opening it again. If getWritableDatabase throws,
        // database stays null and the next call retries. If a holder constructor throws
        // afterwards, database is already set while the holders stay null.
        if (database == null) {
            synchronized (SqliteDownloadStore.class) {
                if (database == null) {
                    try {
                        database = DatabaseHelper.getInstance().getWritableDatabase();

                        taskStatements = new StatementHolder(database, StringCrypto.decryptString(""), SqlConstants.TASK_TABLE, SqlConstants.TASK_ID_COLUMN);
                        segmentStatements = new StatementHolder(database, StringCrypto.decryptString(""), SqlConstants.SEGMENT_TABLE, SqlConstants.SEGMENT_TASK_ID_COLUMN);
                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                    }
                }
            }
        }
    }

    /**
     * 加载所有数据
     */
    public void loadAll() {
        // All three arguments are null, so rows are checked and rewritten but no task or segment
        // map is filled.
        loadAllAsync(null, null, null);
    }

    /**
     * 异步加载所有数据
     *
     * @param downloadTasks 任务集合回调
     * @param taskSegments  片段集合回调
     * @param releasable    释放回调
     */
    public void loadAllAsync(final SparseArray<c> downloadTasks, final SparseArray<List<b>> taskSegments, final Releasable releasable) {
        // Returns at once; the work runs on the secondary pool. If the pool is null, nothing is
        // loaded and releasable is never released.
        try {
            Runnable loadTask = new Runnable() {
                @Override
                public void run() {
                    Cursor cursor = null;
                    FileNameResolver fileNameResolver=null;
                    List<Integer> invalidTaskIds = new ArrayList<>();
                    SparseArray<c> downloadTasksWithCode;
                    // Runs on the worker thread. When the database is still null, the task returns
                    // before any callback, so releasable is not called.
                    SqliteDownloadStore.this.ensureDatabase();
                    if (SqliteDownloadStore.database != null){
                         // The resolver may be null; then hash stays 0 below, and every kept row
                         // whose id is not 0 is treated as re-keyed.
                         fileNameResolver = DownloadManager2.getDownloadLogger();
                    }
                    else return;
                    // Keyed by the id stored in the row, and holds only the tasks whose resolved
                    // id differs from it; saveLoadedTasks uses the key to find the old row.
                    downloadTasksWithCode = new SparseArray<>();
                    try {
                        c downloadInfo = null;
                        // The query text comes from StringCrypto and is not built here; every row
                        // it returns goes through the checks below.
                        cursor = SqliteDownloadStore.database.rawQuery(StringCrypto.decryptString(""), null);
                        while (true) {
                            if (!cursor.moveToNext()) {
                                break;
                            }
                            downloadInfo = new c(cursor);
                            // The change from ccc(-5) is applied before the checks, so the checks
                            // and any later insert see the changed object.
                            if (downloadInfo.cpt()) {
                                downloadInfo.ccc(-5);
                            }
                            // A row is dropped when the first of four checks hits: cct() or ccr()
                            // is empty; ccl() is -3 and no file named ccr() exists under directory
                            // cct(); ccl() is 1 and coy() <= 0; or ccl() is not -3 and cpp() is
                            // false. For example, ccl() == 1 with coy() == 0 is dropped, while
                            // ccl() == -3 with the file present is kept.
                            boolean delete = TextUtils.isEmpty(downloadInfo.cct()) || TextUtils.isEmpty(downloadInfo.ccr());
                            if (!delete) {
                                File file;
                                if (downloadInfo.ccl() == -3) {
                                    file = new File(downloadInfo.cct(), downloadInfo.ccr());
                                    if (!file.exists()) {
                                        delete = true;
                                    }
                                }
                            }
                            if (!delete) {
                                if (downloadInfo.ccl() == 1 && downloadInfo.coy() <= 0L) {
                                    delete = true;
                                }
                            }
                            if (!delete) {
                                if (downloadInfo.ccl() != -3 && !downloadInfo.cpp()) {
                                    delete = true;
                                }
                            }
                            if (delete) {
                                invalidTaskIds.add(downloadInfo.cce());
                            } else {
                                // Example: a stored id of 42 and a resolved value of 77 puts the
                                // task in downloadTasksWithCode under 42 after ccr(77), and
                                // saveLoadedTasks deletes row 42 and inserts the updated object.
                                int originId = downloadInfo.cce();
                                int hash = 0;
                                if (fileNameResolver != null) {
                                    hash = fileNameResolver.resolveName(downloadInfo.ccd(), downloadInfo.cct());
                                }
                                if (hash != originId) {
                                    downloadInfo.ccr(hash);
                                    downloadTasksWithCode.put(originId, downloadInfo);
                                }
                                if (downloadTasks != null) {
                                    // The caller's map is locked on itself, the same lock taken by
                                    // the pruning step below and by saveLoadedTasks, so it can be
                                    // read from other threads.
                                    synchronized (downloadTasks) {
                                        downloadTasks.put(downloadInfo.cce(), downloadInfo);
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception e2) {
                                ErrorReporter2.report(e2);
                            }
                        }
                        // This runs in finally, so deletions and re-keys happen even after a read
                        // error. It runs before pruning, so taskSegments is filled first and the
                        // entries of pruned tasks are then removed.
                        SqliteDownloadStore.this.saveLoadedTasks(invalidTaskIds, downloadTasksWithCode, downloadTasks, taskSegments);

                        try {
                            if (downloadTasks != null) {
                                synchronized (downloadTasks) {
                                    List<Integer> idsToRemove = new ArrayList<>();
                                    // Entries with a non-zero key whose cpe() is false are removed
                                    // from both maps. Their ids are collected first, because
                                    // removing inside the index loop would shift the positions
                                    // still to be visited.
                                    for (int i = 0; i < downloadTasks.size(); i++) {
                                        int key = downloadTasks.keyAt(i);
                                        if (key != 0) {
                                            c loadTask = downloadTasks.get(key);
                                            if (loadTask != null && !loadTask.cpe()) {
                                                idsToRemove.add(loadTask.cce());
                                                taskSegments.remove(loadTask.cce());
                                            }
                                        }
                                    }
                                    for (Integer id : idsToRemove) {
                                        downloadTasks.remove(id);
                                    }
                                }
                            }

                            // loaded becomes true only on this path, so a load without a
                            // releasable never sets it.
                            if (releasable != null) {
                                releasable.release();
                                SqliteDownloadStore.this.loaded = true;
                            }
                        } catch (Exception e3) {
                            ErrorReporter2.report(e3);
                        }
                    }
                }
            };
            Executor executor = DownloadManager2.getSecondaryPool();
            if (executor != null) {
                executor.execute(loadTask);
            }
        } catch (Throwable th) {
            ErrorReporter2.report(th);
        }
    }

    /**
     * 开始数据库事务
     */
    private void beginTransaction() {
        // Every caller pairs this with endTransactionSafely in a finally block, so the transaction
        // ends even when a step throws.
        database.beginTransaction();
    }

    /**
     * 保存加载后的数据到数据库（事务处理）
     *
     * @param invalidTaskIds    无效任务ID列表
     * @param downloadTasksWithCode 需要更新的任务集合
     * @param downloadTasks          所有任务集合
     * @param taskSegments           任务片段集合
     */
    private void saveLoadedTasks(final List<Integer> invalidTaskIds, final SparseArray<c> downloadTasksWithCode, final SparseArray<c> downloadTasks, final SparseArray<List<b>> taskSegments) {
        // The whole method holds the database object's monitor and runs in one transaction. If any
        // step throws, setTransactionSuccessful is skipped and endTransactionSafely rolls back all
        // deletes and inserts, though entries already put into taskSegments remain.
        int taskCount = downloadTasksWithCode.size();
        if (taskCount < 0 || database == null) {
            return;
        }
        synchronized (database) {
            try {
                beginTransaction();
                // 删除无效的任务和片段
                if (!invalidTaskIds.isEmpty()) {
                    // All invalid ids are joined with a separator from StringCrypto into one
                    // string, which is passed as a single selection argument to deletes on two
                    // tables.
                    String idsStr = TextUtils.join(StringCrypto.decryptString(""), invalidTaskIds);
                    database.delete(StringCrypto.decryptString(""), StringCrypto.decryptString(""), new String[]{idsStr});
                    database.delete(StringCrypto.decryptString(""), StringCrypto.decryptString(""), new String[]{idsStr});
                }

                // 保存需要更新的任务
                for (int i = 0; i < taskCount; i++) {

                    // For each re-keyed task, the row stored under the old key is deleted and a
                    // fresh row built from ccm() is inserted.
                    int taskKey = downloadTasksWithCode.keyAt(i);
                    c taskInfo = downloadTasksWithCode.get(taskKey);

                    database.delete(StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                            new String[]{String.valueOf(taskKey)});
                    database.insert(StringCrypto.decryptString(""), null, taskInfo.ccm());

                    // Segments are moved only when cpk() > 1. They are read under the old key,
                    // deleted there, given cce() through cco(), and inserted again one by one.
                    if (taskInfo.cpk() > 1) {
                        List<b> segmentList = findSegments(taskKey);
                        if (segmentList.size() > 0) {
                            database.delete(StringCrypto.decryptString(""), StringCrypto.decryptString(""),
                                    new String[]{String.valueOf(taskKey)});
                            for (b segment : segmentList) {
                                segment.cco(taskInfo.cce());
                                database.insert(StringCrypto.decryptString(""), null, segment.ccc());
                            }
                        }
                    }
                }

                // 校正所有任务的片段信息
                if (downloadTasks != null && taskSegments != null) {
                    // Runs inside the same transaction on the same thread, so findSegments already
                    // sees the segments moved above. Only non-empty results of buildTaskTree are
                    // stored, so a task without segments gets no entry.
                    synchronized (downloadTasks) {
                        int taskCount2 = downloadTasks.size();
                        for (int i = 0; i < taskCount2; i++) {

                            int taskId = downloadTasks.valueAt(i).cce();
                            List<b> segments = findSegments(taskId);
                            List<b> segmentList = ChunkUtils.buildTaskTree(segments);
                            if (segmentList != null && segmentList.size() > 0) {
                                taskSegments.put(taskId, segmentList);
                            }
                        }
                    }
                }


                // Reached only when no earlier step threw; endTransactionSafely then commits
                // instead of rolling back.
                database.setTransactionSuccessful();
            } catch (Exception e) {
                ErrorReporter2.report(e);
            } finally {
                endTransactionSafely();
            }
        }
    }

    /**
     * 检查任务是否存在
     *
     * @param taskId 任务ID
     * @return 是否存在
     */
    public boolean exists(int taskId) {
        // A failed query also yields false, because findTask reports the error and returns null.
        try {
            if (findTask(taskId) != null) {
                return true;
            }
            return false;
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return false;
        }
    }

    /**
     * 根据ID查询任务
     *
     * @param id 任务ID
     * @return 任务信息
     */
    @Override
    public c findTask(int id) {
        // Runs synchronously on the calling thread and returns only the first matching row. It
        // returns null when the database is missing, no row matches, or the query throws.
        Cursor cursor = null;
        ensureDatabase();
        if (database == null) {
            return null;
        }
        try {
            // The SQL comes from String.format over StringCrypto strings; the id is bound as an
            // argument, not pasted into the text.
            cursor = database.rawQuery(String.format(StringCrypto.decryptString(""), new Object[]{StringCrypto.decryptString(""), StringCrypto.decryptString("")}), new String[]{Integer.toString(id)});
            if (cursor.moveToNext()) {
                return new c(cursor);
            }
        } catch (Exception e2) {
            ErrorReporter2.report(e2);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    ErrorReporter2.report(e3);
                }
            }
        }
        return null;
    }

    /**
     * 根据任务ID查询片段列表
     *
     * @param taskId 任务ID
     * @return 片段列表
     */
    @Override
    public List<b> findSegments(int taskId) {
        Cursor cursor = null;
        // A new list is returned on every path. It is empty when the database is missing, and
        // holds the rows read so far if iteration throws part way.
        List<b> segments = new ArrayList<>();
        ensureDatabase();
        if (database == null) {
            return segments;
        }
        try {
            cursor = database.rawQuery(String.format(StringCrypto.decryptString(""), new Object[]{StringCrypto.decryptString(""), StringCrypto.decryptString("")}), new String[]{Integer.toString(taskId)});
            while (cursor.moveToNext()) {
                b segment = new b(cursor);
                segments.add(segment);
            }
        } catch (Exception e2) {
            ErrorReporter2.report(e2);
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e3) {
                    ErrorReporter2.report(e3);
                }
            }
        }

        return segments;
    }

    @Override
    public void saveSegment(b segment) {
        // saveSegment and insertSegment behave the same.
        insertSegment(segment);
    }

    @Override
    public void insertSegment(b segment) {
        // Queues the insert and returns. Nothing is queued when the database, the segment holder
        // or the executor is missing, and the caller is not told.
        ensureDatabase();
        if (database == null || segmentStatements == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The statement comes from the shared holder; insertSegmentRow locks on it,
                    // because other worker threads use the same compiled statement.
                    SQLiteStatement stmt = segmentStatements.getInsertStatement();
                    insertSegmentRow(segment, stmt);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        });
    }

    @Override
    public void deleteSegments(int taskId) {
        // Queues a delete of every segment row for taskId through the holder's delete statement;
        // the caller gets no result.
        ensureDatabase();
        if (database == null || segmentStatements == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement stmt = segmentStatements.getDeleteStatement();
                    deleteById(taskId, stmt);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        });
    }

    @Override
    public void replaceSegments(int taskId, List<b> segments) {
        // The delete and each insert are queued as separate executor tasks, not one transaction.
        // Children from ccd() are inserted only when cci() is true, and null entries are skipped.
        try {
            deleteSegments(taskId);
            if (segments != null) {
                for (b segment : segments) {
                    if (segment == null) {
                        continue;
                    }
                    insertSegment(segment);
                    if (segment.cci()) {
                        for (b child : segment.ccd()) {
                            insertSegment(child);
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 根据ID删除数据
     */
    private void deleteById(int id, SQLiteStatement stmt) {
        // The lock on the shared statement keeps bindLong and execute from interleaving with
        // another thread binding the same statement.
        if (stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                stmt.bindLong(1, id);
                stmt.execute();
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 插入片段
     */
    private void insertSegmentRow(b segment, SQLiteStatement stmt) {
        // segment.ccc(stmt) binds the segment's values into the shared insert statement;
        // executeInsert then writes them while the lock is still held.
        if (segment == null || stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                segment.ccc(stmt);
                stmt.executeInsert();
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 插入任务
     */
    private void insertTaskRow(c taskInfo, SQLiteStatement stmt) {
        // Same pattern as insertSegmentRow, but on the task holder's insert statement.
        if (taskInfo == null || stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                taskInfo.ccc(stmt);
                stmt.executeInsert();
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 更新任务（长整型字段）
     */
    @Override
    public void updateLong(int taskId, int indexId, long newValue) {
        ensureDatabase();
        // Example: updateLong(5, -1, 10) queues nothing because indexId is negative; taskId 0 is
        // also refused. The holder's update statement only serves as a lock; updateLongRow writes
        // through database.update.
        if (taskId == 0 || indexId < 0 || newValue < 0 || database == null || segmentStatements == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement stmt = segmentStatements.getUpdateStatement();
                    updateLongRow(taskId, indexId, newValue, stmt);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        });
    }

    /**
     * 更新任务（长整型字段，带片段索引）
     */
    @Override
    public void updateLongAt(int taskId, int oldValue, int indexId, long newValue) {
        ensureDatabase();
        // Adds the rule oldValue >= 0; the update later matches on taskId, oldValue and indexId,
        // in that order.
        if (taskId == 0 || oldValue < 0 || indexId < 0 || newValue < 0 || database == null || segmentStatements == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement stmt = segmentStatements.getUpdateStatement();
                    updateLongRowAt(taskId, oldValue, indexId, newValue, stmt);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        });
    }

    /**
     * 更新任务（整型字段）
     */
    @Override
    public void updateInt(int taskId, int indexId, int oldValue, int newValue) {
        ensureDatabase();
        // Besides the range checks, nothing is queued when newValue equals indexId; for example,
        // updateInt(7, 2, 0, 2) returns at once. The selection arguments are passed as taskId,
        // indexId, oldValue.
        if (taskId == 0 || oldValue < 0 || newValue == indexId || newValue < 0 || database == null || segmentStatements == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement stmt = segmentStatements.getUpdateStatement();
                    updateIntRow(taskId, indexId, oldValue, newValue, stmt);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
        });
    }

    /**
     * 同步更新任务的单个整型字段，数据库被当前线程锁定时先短暂等待
     */
    @Override
    public c updateTaskValue(int taskId, int value) {
        ensureDatabase();
        if (database == null) {
            return null;
        }
        try {
            int attempts = 10;
            // Waits up to 10 sleeps of 5 ms, about 50 ms, while this thread holds the database
            // lock, then updates anyway. The counter only drops while the lock check is true. Null
            // is returned in every case.
            while (database.isDbLockedByCurrentThread() && (attempts = attempts - 1) >= 0) {
                try {
                    Thread.sleep(5L);
                } catch (Exception e) {
                    ErrorReporter2.report(e);
                }
            }
            ContentValues values = new ContentValues();
            values.put(StringCrypto.decryptString(""), Integer.valueOf(value));
            database.update(StringCrypto.decryptString(""), values, StringCrypto.decryptString(""), new String[]{Integer.toString(taskId)});
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return null;
    }

    /**
     * Does nothing.
     */
    @Override
    public void onTaskChanged(c taskInfo) {
    }

    /**
     * 异步插入任务
     */
    private void insertTaskAsync(c taskInfo) {
        // When called from upsertTaskNow, which already runs on the pool, this queues a second
        // task, so the insert finishes after the upsert task has returned.
        ensureDatabase();
        if (database == null || taskStatements == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SQLiteStatement stmt = taskStatements.getInsertStatement();
                    insertTaskRow(taskInfo, stmt);
                } catch (Exception e2) {
                    ErrorReporter2.report(e2);
                }
            }
        });
    }

    /**
     * 插入或更新任务（异步）
     */
    @Override
    public boolean upsertTask(c taskInfo) {
        // true means only that the work was queued; false means the task, database or executor was
        // missing.
        ensureDatabase();
        if (taskInfo == null || database == null) {
            return false;
        }

        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return false;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                upsertTaskNow(taskInfo);
            }
        });
        return true;
    }

    /**
     * 立即插入或更新任务（同步）
     */
    private synchronized void upsertTaskNow(c taskInfo) {
        // Synchronized on this instance, so upserts through one store run their exists check and
        // update one at a time. Another instance shares the statics but not this lock.
        if (taskInfo == null) {
            return;
        }
        if (!exists(taskInfo.cce())) {
            insertTaskAsync(taskInfo);
            return;
        }
        if (taskStatements == null) {
            return;
        }
        try {
            SQLiteStatement stmt = taskStatements.getUpdateStatement();
            updateTaskRow(taskInfo, stmt);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 更新任务
     */
    private void updateTaskRow(c taskInfo, SQLiteStatement stmt) {
        if (taskInfo == null || stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                taskInfo.ccc(stmt);
                // The task id goes to parameter ccp() + 1, after the values ccc(stmt) binds; for
                // example, ccp() == 20 puts it at parameter 21.
                stmt.bindLong(taskInfo.ccp() + 1, (long) taskInfo.cce());
                stmt.execute();
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 安全结束事务
     */
    private void endTransactionSafely() {
        // endTransaction commits only if setTransactionSuccessful was called and otherwise rolls
        // back. The inTransaction check avoids ending a transaction that was never begun.
        try {
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 更新长整型字段（带片段ID）
     */
    private void updateLongRowAt(int taskId, int oldValue, int indexId, long newValue, SQLiteStatement stmt) {
        try {
            // The statement is not executed here; locking it only serializes this update with the
            // others that use the same holder statement.
            synchronized (stmt) {
                ContentValues values = new ContentValues();
                values.put(StringCrypto.decryptString(""), Long.valueOf(newValue));
                database.update(StringCrypto.decryptString(""), values,
                        StringCrypto.decryptString(""),
                        new String[]{Integer.toString(taskId), Integer.toString(oldValue), Integer.toString(indexId)});
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 更新长整型字段
     */
    private void updateLongRow(int taskId, int indexId, long newValue, SQLiteStatement stmt) {
        try {
            // Same as updateLongRowAt, but matches on taskId and indexId only.
            synchronized (stmt) {
                ContentValues values = new ContentValues();
                values.put(StringCrypto.decryptString(""), Long.valueOf(newValue));
                database.update(StringCrypto.decryptString(""), values,
                        StringCrypto.decryptString(""),
                        new String[]{Integer.toString(taskId), Integer.toString(indexId)});
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 更新整型字段
     */
    private void updateIntRow(int taskId, int indexId, int oldValue, int newValue, SQLiteStatement stmt) {
        try {
            // Same pattern with an integer value; the arguments are taskId, indexId, oldValue.
            synchronized (stmt) {
                ContentValues values = new ContentValues();
                values.put(StringCrypto.decryptString(""), Integer.valueOf(newValue));
                database.update(StringCrypto.decryptString(""), values,
                        StringCrypto.decryptString(""),
                        new String[]{Integer.toString(taskId), Integer.toString(indexId), Integer.toString(oldValue)});
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * 删除任务
     */
    @Override
    public boolean deleteTask(int id) {
        // Runs on the calling thread. Once the holder exists it returns true, even when no row
        // matched or deleteById caught an error.
        ensureDatabase();
        if (database == null || taskStatements == null) {
            return false;
        }
        try {
            SQLiteStatement stmt = taskStatements.getDeleteStatement();
            deleteById(id, stmt);
            return true;
        } catch (Exception e) {
            ErrorReporter2.report(e);
            return false;
        }
    }

    /**
     * 移除任务（包括片段）
     */
    @Override
    public boolean removeTask(final int taskId) {
        // deleteTask runs on the worker, then deleteSegments queues a further task, so segment
        // rows are removed after the task row.
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return false;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                deleteTask(taskId);
                deleteSegments(taskId);
            }
        });
        return true;
    }

    /**
     * 更新状态为失败
     */
    @Override
    public c markFailed(int taskId, long downloadedBytes, String errorMessage, String errorTrace) {
        // Status value 3 and the byte count are always written. The trace column is written only
        // when errorTrace is non-empty, so an empty trace keeps the stored one. Like all mark
        // methods, it returns null and writes asynchronously.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(3));
        values.put(StringCrypto.decryptString(""), Long.valueOf(downloadedBytes));
        values.put(StringCrypto.decryptString(""), errorMessage);
        if (!TextUtils.isEmpty(errorTrace)) {
            values.put(StringCrypto.decryptString(""), errorTrace);
        }
        updateValues(taskId, values);
        return null;
    }

    /**
     * 更新状态为下载中
     */
    @Override
    public c markDownloading(int taskId, long downloadedBytes) {
        // Writes status 4 and the byte count.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(4));
        values.put(StringCrypto.decryptString(""), Long.valueOf(downloadedBytes));
        updateValues(taskId, values);
        return null;
    }

    /**
     * 更新状态为等待
     */
    @Override
    public c markPending(int taskId, long downloadedBytes) {
        // Writes -1 and the byte count; a further column is set to 0 only when downloadedBytes >
        // 0.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(-1));
        values.put(StringCrypto.decryptString(""), Long.valueOf(downloadedBytes));
        if (downloadedBytes > 0) {
            values.put(StringCrypto.decryptString(""), Integer.valueOf(0));
        }
        updateValues(taskId, values);
        return null;
    }

    /**
     * 更新状态为就绪
     */
    @Override
    public c markReady(int taskId) {
        // Writes 5 and resets a second column to 0.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(5));
        values.put(StringCrypto.decryptString(""), Integer.valueOf(0));
        updateValues(taskId, values);
        return null;
    }

    /**
     * 更新状态为延迟
     */
    @Override
    public c markDelayed(int taskId, long downloadedBytes) {
        // Writes -3, the byte count, and zeros into two more columns.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(-3));
        values.put(StringCrypto.decryptString(""), Long.valueOf(downloadedBytes));
        values.put(StringCrypto.decryptString(""), Integer.valueOf(0));
        values.put(StringCrypto.decryptString(""), Integer.valueOf(0));
        updateValues(taskId, values);
        return null;
    }

    /**
     * 更新状态为暂停
     */
    @Override
    public c markPaused(int taskId, long downloadedBytes) {
        // Writes -2 and the byte count.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(-2));
        values.put(StringCrypto.decryptString(""), Long.valueOf(downloadedBytes));
        updateValues(taskId, values);
        return null;
    }

    /**
     * 更新状态为开始
     */
    @Override
    public c markStarted(int taskId) {
        // Writes only the value 1.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(1));
        updateValues(taskId, values);
        return null;
    }

    /**
     * 标记为无效
     */
    @Override
    public c markInvalid(int taskId) {
        // Writes only the value -7.
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), Integer.valueOf(-7));
        updateValues(taskId, values);
        return null;
    }

    /**
     * 获取加载标志
     */
    @Override
    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * 更新数据值
     */
    private void updateValues(final int taskId, final ContentValues values) {
        // The ContentValues object is used later on the worker thread, so callers must not change
        // it after this call; every mark method builds a fresh one.
        ensureDatabase();
        if (database == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    int attempts = 10;
                    // The same bounded wait as updateTaskValue, here on the worker thread: up to
                    // 10 sleeps of 5 ms before updating.
                    while (database.isDbLockedByCurrentThread() && (attempts = attempts - 1) >= 0) {
                        try {
                            Thread.sleep(5L);
                        } catch (Exception e) {
                            ErrorReporter2.report(e);
                        }
                    }
                    try {
                        database.update(StringCrypto.decryptString(""), values, StringCrypto.decryptString(""), new String[]{String.valueOf(taskId)});
                    } catch (Exception e2) {
                        ErrorReporter2.report(e2);
                    }
                } catch (Exception e3) {
                    ErrorReporter2.report(e3);
                }
            }
        });
    }

    /**
     * 清除所有数据
     */
    @Override
    public void clearAll() {
        // Queues deleteAllRows, which empties two tables in one transaction, so a failure rolls
        // back both deletes.
        ensureDatabase();
        if (database == null) {
            return;
        }
        Executor executor = DownloadManager2.getSecondaryPool();
        if (executor == null) {
            return;
        }
        
        executor.execute(new Runnable() {
            @Override
            public void run() {
                deleteAllRows();
            }
        });
    }

    /**
     * 删除所有行
     */
    private synchronized void deleteAllRows() {
        try {
            beginTransaction();
            database.delete(StringCrypto.decryptString(""), null, null);
            database.delete(StringCrypto.decryptString(""), null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            ErrorReporter2.report(e);
        } finally {
            endTransactionSafely();
        }
    }

    @Override
    public c getTask(int id) {
        // Returns null without querying, unlike findTask.
        return null;
    }

    @Override
    public List<c> findTasksByUrl(String url) {
        // Returns null without querying.
        return null;
    }

    @Override
    public void updateSegments(int taskId, List<b> segments) {
    }

    @Override
    public List<c> findTasksByTag(String tag) {
        // Returns null without querying.
        return null;
    }

    @Override
    public List<c> findTasksByPath(String path) {
        // Returns null without querying.
        return null;
    }
}
