/*
 * Keeps traffic records in a SQLite table behind a lazily created singleton. Writes are not run at
 * once: recordTraffic and clearAll queue SQL with its arguments in pendingSql, and queueSql runs
 * the whole queue in order when it holds more than five entries or when forced, then closes the
 * database. Reads in hasRecord and queryTraffics go straight to the database. Flushes and reads
 * hold the same instance monitor. Every access goes through the overridden getWritableDatabase,
 * which can return null, and then each operation does nothing.
 */
package com.taobao.accs.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taobao.accs.ut.monitor.TrafficsMonitor;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.UtilityImpl;

import app.download.ipc.StringCrypto;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TrafficDbHelper extends SQLiteOpenHelper
{
    /**
     * volatile lets the double-checked locking in getInstance hand a fully constructed helper to
     * other threads.
     */
    private static volatile TrafficDbHelper instance;
    private static final Lock lock = new ReentrantLock();
    private Context context;

    /**
     * 统计当前插入表的条数
     */
    public int writeCount = 0;
    /**
     * Statements waiting for a flush; it is changed only inside synchronized queueSql.
     */
    LinkedList<PendingSql> pendingSql = new LinkedList();

    private TrafficDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public SQLiteDatabase getWritableDatabase()
    {
        // The database is opened first so its file path can be passed to com.taobao.accs.utl.a.a
        // with 102400; when that returns false, callers get null and must skip their work.
        SQLiteDatabase db = super.getWritableDatabase();
        if (!com.taobao.accs.utl.a.a(db.getPath(), 1024 * 100))
        {
            return null;
        }
        return super.getWritableDatabase();
    }

    /**
     * The first caller's context is kept for the life of the helper, and later arguments are
     * ignored; version 3 makes SQLiteOpenHelper call onUpgrade for older database files.
     */
    public static TrafficDbHelper getInstance(Context context)
    {

        if (instance == null)
        {
            synchronized (TrafficDbHelper.class)
            {
                if (instance == null)
                {
                    instance = new TrafficDbHelper(context, StringCrypto.decryptString(""), null, 3);

                }
            }
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        try
        {
            // The create statement runs only if the static lock is free at that moment.
            if (lock.tryLock())
            {
                db.execSQL(StringCrypto.decryptString(""));

            }
        }
        finally
        {
            lock.unlock();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any version increase runs the nine statements and then creates the table again through
        // onCreate; queueSql also calls this with 0 and 1 to rebuild the table after many inserts.
        if (oldVersion < newVersion)
        {
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
            onCreate(db);
        }
    }

    public void recordTraffic(String dataId, String direction, String host, boolean foreground, long traffic, String date)
    {
        // An existing row is looked up first, then one of two statements is queued with force set,
        // so each call flushes the queue at once.
        if (!hasRecord(dataId, host, foreground, date))
        {
            queueSql(StringCrypto.decryptString(""), new Object[]{}, true);
        }
        else
        {
            queueSql(StringCrypto.decryptString(""), new Object[]{}, true);
        }
    }

    /**
     * Returns true only when the query yields at least one row (the limit is 100). An unavailable
     * database, an exception or an empty result all give false. The cursor is closed here but the
     * database is not.
     */
    private synchronized boolean hasRecord(String host, String foreground, boolean time, String dataId)
    {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try
        {
            db = this.getWritableDatabase();
            if (db == null)
            {
                return false;
            }
            cursor = db.query(StringCrypto.decryptString(""),
                    new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")},
                    StringCrypto.decryptString(""),
                    new String[]{dataId, host, foreground, String.valueOf(time)}, null, null, null, String.valueOf(100));
            if (cursor != null && cursor.getCount() > 0)
            {
                return true;
            }
        }
        catch (Exception e)
        {
            ALog.w(StringCrypto.decryptString(""), e.toString());
        }
        finally
        {

            if (cursor != null)
            {
                cursor.close();
            }
        }
        return false;
    }

    public void clearAll()
    {
        queueSql(StringCrypto.decryptString(""), null, true);
    }

    public List<TrafficsMonitor.a> queryTraffics(boolean sDate)
    {
        synchronized (this)
        {
            SQLiteDatabase db = null;
            Cursor cursor = null;
            List<TrafficsMonitor.a> stats = new ArrayList();
            try
            {
                db = this.getWritableDatabase();
                if (db == null)
                {
                    return null;
                }
                // With sDate true, only rows matching the value UtilityImpl.a computes from the
                // current time are read; otherwise the first 100 rows of the table are read.
                if (sDate)
                {
                    cursor = db.query(StringCrypto.decryptString(""), new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")},
                            StringCrypto.decryptString(""),
                            new String[]{UtilityImpl.a(System.currentTimeMillis())}, null,
                            null, null, String.valueOf(100));
                }
                else
                {
                    cursor = db.query(StringCrypto.decryptString(""), new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")},
                            null,
                            null, null, null, null, String.valueOf(100));
                }
                // Null is returned when the database or the cursor is missing, while an exception
                // gives back the list gathered so far, which may be empty.
                if (cursor == null)
                {
                    return null;
                }
                if (cursor.moveToFirst())
                {
                    do
                    {
                        // Column 0 is skipped and columns 1 to 6 are read by position in
                        // projection order. Column 5 is parsed with Boolean.valueOf, so any text
                        // other than "true" (in any case) becomes false.
                        String dataId = cursor.getString(1);
                        String foreground = cursor.getString(2);
                        String date = cursor.getString(3);
                        String host = cursor.getString(4);
                        boolean b = Boolean.valueOf(cursor.getString(5));
                        long flow = cursor.getLong(6);
                        // Rows with no host, or with zero or negative flow, are left out.
                        if (host != null && flow > 0)
                        {
                            TrafficsMonitor.a stat = new TrafficsMonitor.a(dataId, host, date,
                                    b, foreground, flow);
                            stats.add(stat);
                        }
                    }
                    while (cursor.moveToNext());
                }
            }
            catch (Exception e)
            {
                ALog.w(StringCrypto.decryptString(""), e.toString());
            }
            finally
            {

                if (cursor != null)
                {
                    cursor.close();
                }
            }
            return stats;
        }
    }

    /**
     * 延迟更新数据库记录，先将sql语句和参数缓存队列里，等待批量更新
     *
     * @param sql    插入数据库的sql语句
     * @param params sql语句的参数
     * @param force  是否强制更新缓存队列
     */
    private synchronized void queueSql(String sql, Object[] params, boolean force)
    {
        try
        {
            pendingSql.add(new PendingSql(sql, params));
            // Example: with force false, the sixth queued statement starts the flush (size 6 > 5);
            // with force true, even a single statement runs at once.
            if (pendingSql.size() > 5 || force)
            {
                SQLiteDatabase db = getWritableDatabase();
                if (db == null)
                {
                    // The new statement stays queued when the database is unavailable and runs
                    // with a later flush.
                    return;
                }
                try
                {
                    while (pendingSql.size() > 0)
                    {
                        PendingSql sq = pendingSql.removeFirst();
                        // Statements queued without arguments, as clearAll does, use the
                        // one-argument execSQL.
                        if (sq.params != null)
                        {
                            db.execSQL(sq.sql, sq.params);
                        }
                        else
                        {
                            db.execSQL(sq.sql);
                        }
                        // Only statements containing a certain substring count toward writeCount.
                        // After the 4001st such write (4001 > 4000), the table is rebuilt through
                        // onUpgrade and the counter resets. Statements still queued wait for the
                        // next flush.
                        if (sq.sql.contains(StringCrypto.decryptString("")))
                        {
                            writeCount++;
                            // 写入条数过多时重建表
                            if (writeCount > 1000 * 4)
                            {
                                ALog.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                                onUpgrade(db, 0, 1);
                                writeCount = 0;
                                break;
                            }
                        }
                    }
                }
                finally
                {
                    // The handle is closed after every flush, so the next getWritableDatabase
                    // opens the file again.
                    db.close();
                }
            }
        }
        catch (Exception e)
        {
            // A failure is only logged at debug level; the statement that threw has already been
            // removed from the queue and is not retried.
            ALog.d(StringCrypto.decryptString(""), e.toString());
        }
    }

    /**
     * One queued statement with its bind arguments; params may be null.
     */
    class PendingSql
    {
        String sql;
        Object[] params;

        private PendingSql(String sql, Object[] params)
        {
            this.sql = sql;
            this.params = params;
        }
    }

}
