package com.eldedor.android.mediation.wrapper;

import java.util.Map;

import app.download.ipc.NonNull2;

/* The data collector */
public interface IDataCollector {
    /**
     * record a data block.
     * @param name The name of the data log.
     * @param map  A key-value map.
     */
    public void record(@NonNull2 String name, @NonNull2 Map<String, ?> map);
}
