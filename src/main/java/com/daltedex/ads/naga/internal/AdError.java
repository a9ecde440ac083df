package com.daltedex.ads.naga.internal;

/**
 * An error of the SDK's downloader.
 */
public class AdError {

    public enum Code {
        DOWNLOAD_FAILED(AdEvent.AdResultCode.NETWORK_ERROR),
        HTTP_ERROR(AdEvent.AdResultCode.HTTP_ERROR),
        FILE_ERROR(AdEvent.AdResultCode.FILE_ERROR),
        CANCELED(AdEvent.AdResultCode.CANCELED);

        public final AdEvent.AdResultCode resultCode;

        Code(AdEvent.AdResultCode resultCode) {
            this.resultCode = resultCode;
        }
    }

    public final Code code;

    private AdError(Code code) {
        this.code = code;
    }

    public static AdError of(Code code) {
        return new AdError(code);
    }
}
