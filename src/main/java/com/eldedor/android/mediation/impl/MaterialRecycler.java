package com.eldedor.android.mediation.impl;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the materials that were handed out until they are destroyed, so one is not given twice.
 */
public final class MaterialRecycler {
    private static final Set<MaterialImpl> IN_USE = new HashSet<>();

    private MaterialRecycler() {
    }

    static synchronized void use(MaterialImpl material) {
        IN_USE.add(material);
    }

    public static synchronized boolean isInUse(MaterialImpl material) {
        return IN_USE.contains(material);
    }

    public static synchronized void recycle(MaterialImpl material) {
        IN_USE.remove(material);
    }

    public static synchronized void release(MaterialImpl material) {
        IN_USE.remove(material);
    }
}
