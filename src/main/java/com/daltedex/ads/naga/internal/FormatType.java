package com.daltedex.ads.naga.internal;

/**
 * How an ad's download is shown to the user: the default notification, a compact or a full one.
 */
public enum FormatType {
    DEFAULT(0),
    COMPACT(1),
    FULL(2);

    public final int value;

    FormatType(int value) {
        this.value = value;
    }

    public static FormatType fromValue(int value) {
        for (FormatType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
