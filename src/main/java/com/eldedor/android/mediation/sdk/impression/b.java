package com.eldedor.android.mediation.sdk.impression;

import android.content.Context;

import app.download.ipc.DbHelper;

/**
 * The database of the primary impression records (DualCacheProvider): the table of
 * records by key of {@link DbHelper}, in a file of its own.
 */
public class b extends DbHelper {
    static final String DATABASE = "impression_primary.db";

    public b(Context context) {
        super(context, DATABASE);
    }
}
