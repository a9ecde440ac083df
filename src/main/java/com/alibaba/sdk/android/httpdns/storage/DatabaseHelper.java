/*
 * Persists resolved hosts and their IP addresses in a local SQLite database with two tables: host
 * rows keyed by account and host name, and IP rows that point back to a host row by its id.
 * Package-level callers use insertHost, findHost, loadAllHosts and deleteHost, and each of these
 * holds the shared static lock so concurrent callers run one at a time, even across helper
 * instances. Reads build a HostEntry from the host row and then fill its ips list with a second
 * query on the IP table. Apart from insertIp, which writes through the caller's handle, each
 * method opens its own database handle and closes it before returning. Database exceptions are
 * caught, leaving an empty, partial or zero result.
 */
package com.alibaba.sdk.android.httpdns.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, so all helper instances share one monitor. Java monitors are reentrant, so
     * insertHost can call deleteHost and findHost while it already holds the lock.
     */
    private static final Object lock = new Object();

    DatabaseHelper(Context context) {
        // Fixed schema version 1. SQLiteOpenHelper compares it with the version stored in the file
        // to decide whether onCreate or onUpgrade runs.
        super(context, StringCrypto.decryptString(""), null, 1);
    }

    /**
     * Writes one IP row through the caller's open handle, so the row joins the caller's
     * transaction. Returns the new row id, or 0 if insert throws; SQLiteDatabase.insert reports
     * other failures as -1.
     */
    private long insertIp(SQLiteDatabase db, IpEntry entry) {
        ContentValues values = new ContentValues();
        values.put(StringCrypto.decryptString(""), entry.hostId);
        values.put(StringCrypto.decryptString(""), entry.ip);
        values.put(StringCrypto.decryptString(""), entry.expireTime);
        try {
            return db.insert(StringCrypto.decryptString(""), null, values);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Loads every IP row bound to hostId, which is passed as the single query argument. The
     * getCount check keeps moveToFirst off an empty cursor, and the loop ends on isLast rather
     * than on the result of moveToNext. Any exception ends the scan and returns the rows read so
     * far. The result is always an ArrayList, which the casts in findHost and loadAllHosts rely
     * on.
     */
    private List<IpEntry> queryIps(long hostId) {
        List<IpEntry> result = new ArrayList<IpEntry>();
        
        StringBuilder sql = new StringBuilder();
        sql.append(StringCrypto.decryptString(""));
        sql.append(StringCrypto.decryptString(""));
        sql.append(StringCrypto.decryptString(""));
        sql.append(StringCrypto.decryptString(""));
        sql.append(StringCrypto.decryptString(""));

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = getWritableDatabase();
            cursor = db.rawQuery(sql.toString(), new String[]{String.valueOf(hostId)});
            if (cursor != null && cursor.getCount() > 0) {
                for (cursor.moveToFirst(); ; cursor.moveToNext()) {
                    IpEntry entry = new IpEntry();
                    entry.id = cursor.getInt(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    entry.hostId = cursor.getInt(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    entry.ip = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    entry.expireTime = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    result.add(entry);
                    if (cursor.isLast()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return result;
    }

    /**
     * Thin adapters from entry objects to the id-based query and deletes.
     */
    private List<IpEntry> loadIps(HostEntry host) {
        return queryIps(host.id);
    }

    /**
     * Removes every IP row whose host id matches, through a fresh handle that is closed
     * afterwards. Failures are ignored.
     */
    private void deleteIpsByHostId(long hostId) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(StringCrypto.decryptString(""), StringCrypto.decryptString(""), new String[]{String.valueOf(hostId)});
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    private void deleteIp(IpEntry entry) {
        deleteIpById(entry.id);
    }

    /**
     * Removes a single IP row by the id that insertIp assigned to it.
     */
    private void deleteIpById(long id) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(StringCrypto.decryptString(""), StringCrypto.decryptString(""), new String[]{String.valueOf(id)});
        } catch (Exception e) {

        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    private void deleteIpsOf(HostEntry host) {
        deleteIpsByHostId(host.id);
    }

    /**
     * Replaces any stored entry for the same account and host, then inserts the host row and all
     * its IPs in one transaction. On success, entry.id and each IP's hostId and id are set to the
     * new row ids; for example, a host inserted as row 7 gives every IP hostId 7. Returns the host
     * row id, or 0 when anything throws; endTransaction then runs without setTransactionSuccessful
     * and the inserts are rolled back.
     */
    long insertHost(HostEntry entry) {
        synchronized (lock) {
            // Runs before the transaction, on its own handles. The lock is reentrant, so this
            // nested call does not block.
            deleteHost(entry.account, entry.host);
            long result = 0;
        	ContentValues values = new ContentValues();
            SQLiteDatabase db = null;
            try {
                db = getWritableDatabase();
                db.beginTransaction();
                values.put(StringCrypto.decryptString(""), entry.host);
                values.put(StringCrypto.decryptString(""), entry.account);
                values.put(StringCrypto.decryptString(""), PayloadCodec.encode(entry.payload));
                result = db.insert(StringCrypto.decryptString(""), null, values);
                entry.id = result;
                // IP rows need the host's row id as their link, so they can only be written after
                // the host insert returns.
                if (entry.ips != null) {
                    for (IpEntry ip : entry.ips) {
                        ip.hostId = result;
                        ip.id = insertIp(db, ip);
                    }
                }
                // Without this call, endTransaction discards every insert made above.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                result = 0;
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
            return result;
        }
    }

    /**
     * Looks up the first host row that matches both account and hostName, bound in that order. It
     * decodes the row's payload and attaches its IPs through a second query. Returns null when no
     * row matches or an error occurs.
     */
    HostEntry findHost(String account, String hostName) {
        synchronized (lock) {
            HostEntry result = null;

            StringBuilder sql = new StringBuilder();
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));

            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = getReadableDatabase();
                cursor = db.rawQuery(sql.toString(), new String[]{account, hostName});
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = new HostEntry();
                    result.id = cursor.getInt(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    result.host = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    result.account = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                    result.payload = PayloadCodec.decode(cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString(""))));
                    result.ips = (ArrayList<IpEntry>) loadIps(result);
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return result;
        }
    }

    /**
     * Reads every host row with no query arguments and attaches each host's IPs, so one call runs
     * one extra IP query per host. An error stops the scan and returns the hosts read so far.
     */
    List<HostEntry> loadAllHosts() {
        synchronized (lock) {
            List<HostEntry> hosts = new ArrayList<HostEntry>();

            StringBuilder sql = new StringBuilder();
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));
            sql.append(StringCrypto.decryptString(""));

            SQLiteDatabase db = null;
            Cursor cursor = null;
            try {
                db = getReadableDatabase();
                cursor = db.rawQuery(sql.toString(), null);
                if (cursor != null && cursor.getCount() > 0) {
                    for (cursor.moveToFirst(); ; cursor.moveToNext()) {
                        HostEntry host = new HostEntry();
                        host.id = cursor.getInt(cursor.getColumnIndex(StringCrypto.decryptString("")));
                        host.host = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                        host.account = cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString("")));
                        host.payload = PayloadCodec.decode(cursor.getString(cursor.getColumnIndex(StringCrypto.decryptString(""))));
                        host.ips = (ArrayList<IpEntry>) loadIps(host);
                        hosts.add(host);
                        if (cursor.isLast()) {
                            break;
                        }
                    }
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return hosts;
        }
    }

    /**
     * Looks the host up first so its id and IP list are known. It then deletes the host's IP rows
     * by host id, and again one by one by IP id. Returns quietly when nothing matches.
     */
    void deleteHost(String account, String host) {
        synchronized (lock) {
            HostEntry entry = findHost(account, host);
            if (entry == null) {
                return;
            }
            deleteIpsOf(entry);

            if (entry.ips != null) {
                for (IpEntry ip : entry.ips) {
                    deleteIp(ip);
                }
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(StringCrypto.decryptString(""));
            db.execSQL(StringCrypto.decryptString(""));
        } catch (Exception exception) {

        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            try {
                db.beginTransaction();
                db.execSQL(StringCrypto.decryptString(""));
                db.execSQL(StringCrypto.decryptString(""));
                db.setTransactionSuccessful();
                db.endTransaction();
                onCreate(db);
            } catch (Exception exception) {

            }
        }
    }
}
