package com.daltedex.lamech.common.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the push SDK's data objects sent to or read from its server; toUsageMap gives the
 * values an analytics record of the object carries (none by default).
 */
public class LamechPOJO implements Serializable {
    private static final long serialVersionUID = 1L;

    public Map<String, Object> toUsageMap() {
        return new HashMap<>();
    }
}
