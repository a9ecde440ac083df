package com.eldedor.android.mediation.wrapper;

import java.util.Map;

import android.support.annotation.NonNull;

/* The data collector */
public interface IDataCollector {
    /**
     * record a data block.
     * @param name The name of the data log.
     * @param map  A key-value map.
     */
    public void record(@NonNull String name, @NonNull Map<String, ?> map);
}
