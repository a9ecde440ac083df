/*
 * Persists ReportEvents through CrossProcessResolver, using ContentValues for writes and a Cursor
 * for reads. Each event maps to a row of request id, URL, replace-macro flag stored as 1 or 0, and
 * retry count. Update and delete select the row by request id. All four data methods are
 * synchronized on the store instance, so calls made on one instance never overlap.
 */
package com.bytedance.sdk.openadsdk.eventreport;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.multipro.provider.CrossProcessResolver;

import java.util.LinkedList;
import java.util.List;

import app.download.ipc.StringCrypto;

public class EventStore implements ReportStore {

    /**
     * Passed to every resolver call.
     */
    private Context context;

    public EventStore(Context context) {
        this.context = context;
    }

    @Override
    public synchronized List<ReportEvent> queryEvents() {
        // Returns an empty list rather than null when the cursor is null or has no rows.
        List<ReportEvent> events = new LinkedList<>();
        Cursor cursor = CrossProcessResolver.query(context, app.download.ipc.StringCrypto.decryptString(""), null, null, null, null, null, null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String requestId = cursor.getString(cursor.getColumnIndex(app.download.ipc.StringCrypto.decryptString("")));
                    String url = cursor.getString(cursor.getColumnIndex(app.download.ipc.StringCrypto.decryptString("")));
                    // The flag is stored as an int and any positive value reads as true, matching
                    // the 1 or 0 written on insert.
                    boolean needMd = cursor.getInt(cursor.getColumnIndex(app.download.ipc.StringCrypto.decryptString(""))) > 0;
                    int retry = cursor.getInt(cursor.getColumnIndex(app.download.ipc.StringCrypto.decryptString("")));
                    events.add(new ReportEvent(requestId, url, needMd, retry));
                }
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return events;
    }

    @Override
    public synchronized void insertEvent(ReportEvent event) {
        ContentValues values = new ContentValues();
        // The same four columns are written here as are read in queryEvents, so a stored event
        // reads back with all its fields.
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.getRequestId());
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.getUrl());
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.shouldReplaceMacros() ? 1 : 0);
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.getRetryCount());
        CrossProcessResolver.insert(context, app.download.ipc.StringCrypto.decryptString(""), values);
    }

    @Override
    public synchronized void updateEvent(ReportEvent event) {
        ContentValues values = new ContentValues();
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.getRequestId());
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.getUrl());
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.shouldReplaceMacros() ? 1 : 0);
        values.put(app.download.ipc.StringCrypto.decryptString(""), event.getRetryCount());
        // Rewrites all four columns of the row matched by request id; if no row matches, nothing
        // changes.
        CrossProcessResolver.update(context, app.download.ipc.StringCrypto.decryptString(""), values, app.download.ipc.StringCrypto.decryptString(""), new String[] {event.getRequestId()});
    }

    @Override
    public synchronized void deleteEvent(ReportEvent event) {
        // Removes the row matched by request id; ids include a random UUID and a timestamp, so one
        // event matches at most one row.
        CrossProcessResolver.delete(context, app.download.ipc.StringCrypto.decryptString(""), app.download.ipc.StringCrypto.decryptString(""), new String[] {event.getRequestId()});
    }

    public static String getTableSql() {
        // Concatenates twelve string pieces, in this order, into the table statement text.
        return StringCrypto.decryptString("") + StringCrypto.decryptString("")
                + StringCrypto.decryptString("") + StringCrypto.decryptString("")
                + StringCrypto.decryptString("") + StringCrypto.decryptString("") + StringCrypto.decryptString("")
                + StringCrypto.decryptString("") + StringCrypto.decryptString("") + StringCrypto.decryptString("")
                + StringCrypto.decryptString("") + StringCrypto.decryptString("");
    }
}
