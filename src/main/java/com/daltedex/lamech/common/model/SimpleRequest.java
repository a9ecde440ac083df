package com.daltedex.lamech.common.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Base of a request body the push SDK sends to its server.
 */
public class SimpleRequest extends LamechPOJO {
    private static final long serialVersionUID = 1L;

    /** When the request was made (millis). */
    @SerializedName("ts")
    protected long ts = System.currentTimeMillis();

    @Override
    public Map<String, Object> toUsageMap() {
        Map<String, Object> map = super.toUsageMap();
        map.put("ts", ts);
        return map;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleRequest && ts == ((SimpleRequest) o).ts;
    }

    @Override
    public int hashCode() {
        return (int) (ts ^ (ts >>> 32));
    }
}
