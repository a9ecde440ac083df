package com.daltedex.ads.naga.internal;

/**
 * Where an ad's download or install was started from.
 */
public enum AdScene {
    DEFAULT(0),
    CUSTOM(1),
    APK_INSTALL(2),
    BROADCAST(3);

    public final int value;

    AdScene(int value) {
        this.value = value;
    }

    public static AdScene fromValue(int value) {
        for (AdScene scene : values()) {
            if (scene.value == value) {
                return scene;
            }
        }
        return DEFAULT;
    }
}
