package com.daltedex.ads.naga.internal;

/**
 * The outcome of an ad's download or install: whether it succeeded, why not, and the file.
 */
public class AdEvent {

    /** Why a download failed. */
    public enum AdResultCode {
        INVALID_URL,
        NETWORK_ERROR,
        HTTP_ERROR,
        IO_ERROR,
        NO_SPACE,
        FILE_ERROR,
        CANCELED,
        TIMEOUT,
        CHECK_FAILED,
        OTHER
    }

    public final String key;
    public final boolean success;
    public final AdResultCode resultCode;
    public final InstallState installState;
    public final String path;

    public AdEvent(String key, boolean success, AdResultCode resultCode, InstallState installState, String path) {
        this.key = key;
        this.success = success;
        this.resultCode = resultCode;
        this.installState = installState;
        this.path = path;
    }
}
