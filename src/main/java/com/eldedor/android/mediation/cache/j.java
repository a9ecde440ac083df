package com.eldedor.android.mediation.cache;

import android.content.Context;

import app.download.ipc.DbHelper;

/**
 * The database of the mediation layer's material cache (CacheProvider): the table of
 * records by key of {@link DbHelper}, in a file of its own.
 */
public class j extends DbHelper {
    static final String DATABASE = "mediation_cache.db";

    public j(Context context) {
        super(context, DATABASE);
    }
}
