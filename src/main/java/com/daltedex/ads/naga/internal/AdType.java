package com.daltedex.ads.naga.internal;

/**
 * How an ad's download is driven: by the SDK itself or by the user's taps.
 */
public enum AdType {
    DEFAULT(0),
    CUSTOM(1),
    INTERACTIVE(2),
    CLICKABLE(3);

    public final int value;

    AdType(int value) {
        this.value = value;
    }

    public static AdType fromValue(int value) {
        for (AdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return DEFAULT;
    }
}
