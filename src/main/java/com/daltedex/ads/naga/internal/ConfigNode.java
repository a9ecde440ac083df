/*
 * Base of a chain of config nodes: subclasses supply lookup, and the typed getters convert the raw
 * value to the requested type. When the value is absent or cannot be converted, a getter asks the
 * parent node instead, and at the root it returns 0 or null.
 */
package com.daltedex.ads.naga.internal;

import java.lang.reflect.Array;

public class ConfigNode {
    public ConfigNode parent;

    public ConfigNode(ConfigNode parent) {
        this.parent = parent;
    }

    /**
     * Throws a NullPointerException unless a subclass overrides it, so only subclasses that supply
     * a lookup can be queried.
     */
    public Object lookup(String key) {
        throw null;
    }

    public final int getInt(String key) {
        Integer value = null;
        Object data = lookup(key);
        if (data instanceof Integer) {
            value = (Integer) data;
        } else if (data instanceof Number) {
            value = ((Number)data).intValue();
        } else if (data instanceof String) {
            try {
                // Strings are parsed as doubles and truncated, so "12.9" gives 12, while "abc" is
                // ignored and the parent is asked.
                double v = Double.parseDouble((String)data);
                value = (int) v;
            } catch (NumberFormatException e) {
                /* ignore */
            }
        }
        return value != null ? value : (parent != null ? parent.getInt(key) : 0);
    }

    public final long getLong(String key) {
        Long value = null;
        Object data = lookup(key);
        if (data instanceof Long) {
            value = (Long) data;
        } else if (data instanceof Number) {
            value = ((Number)data).longValue();
        } else if (data instanceof String) {
            try {
                double v = Double.parseDouble((String)data);
                value = (long) v;
            } catch (NumberFormatException e) {
                /* ignore */
            }
        }
        return value != null ? value : (parent != null ? parent.getLong(key) : 0);
    }

    public final String getString(String key) {
        String value = null;
        Object data = lookup(key);
        if (data instanceof String) {
            value = (String) data;
        } else if (data != null) {
            // Non-string values go through String.valueOf, so the number 5 yields "5"; only a null
            // lookup falls back to the parent.
            value = String.valueOf(data);
        }
        return value != null ? value : (parent != null ? parent.getString(key) : null);
    }

    public final String[] getStringArray(String key) {
        String[] value = null;
        Object data = lookup(key);
        if (data instanceof String[]) {
            value = (String[]) data;
        } else if (data != null && data.getClass().isArray()) {
            try {
                // Arrays of other types are converted element by element through
                // AdUtils.toStringOrNull; if that throws, the whole result is dropped and the
                // parent is asked instead.
                value = new String[Array.getLength(data)];
                for (int i = 0; i < value.length; i++)
                    value[i] = AdUtils.toStringOrNull(Array.get(data, i));
            } catch (Throwable err) {
                value = null;
            }
        }
        return value != null ? value : (parent != null ? parent.getStringArray(key) : null);
    }
}
