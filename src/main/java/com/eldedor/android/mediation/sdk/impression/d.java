package com.eldedor.android.mediation.sdk.impression;

import android.content.Context;

import app.download.ipc.DbHelper;

/**
 * The database of the secondary impression records (DualCacheProvider): the table of
 * records by key of {@link DbHelper}, in a file of its own.
 */
public class d extends DbHelper {
    static final String DATABASE = "impression_secondary.db";

    public d(Context context) {
        super(context, DATABASE);
    }
}
