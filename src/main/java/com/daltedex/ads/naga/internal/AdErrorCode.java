package com.daltedex.ads.naga.internal;

/**
 * Error codes of the naga ad SDK: each load, render, download or install failure is reported with one of them.
 */
public enum AdErrorCode {
    UNKNOWN(-1, "unknown error"),
    INVALID_REQUEST(1001, "invalid request"),
    LOAD_FAILED(1002, "load failed"),
    INTERNAL_ERROR(1003, "internal error"),
    EMPTY_RESPONSE(1004, "empty response"),
    PARSE_ERROR(1005, "parse error"),
    SERVER_ERROR(1006, "server error"),
    NO_AD(1007, "no fill"),
    REQUEST_PARAM_ERROR(1008, "request param error"),
    ALTERNATE_SCENE(1009, "alternate scene"),
    CREATE_VIEW_FAILED(2001, "create view failed"),
    RENDER_FAILED(2002, "render failed"),
    CONTENT_INIT_FAILED(2003, "content init failed"),
    EMPTY_CONTENT(2004, "empty content"),
    EMPTY_HTML(2005, "empty html"),
    EXPOSURE_ERROR(2006, "exposure error"),
    IMAGE_URL_INVALID(2101, "image url invalid"),
    IMAGE_VIEW_FAILED(2102, "image view failed"),
    VIDEO_URL_INVALID(2201, "video url invalid"),
    INVALID_VIDEO_URL(2202, "invalid video url"),
    VIDEO_INIT_FAILED(2203, "video init failed"),
    VIDEO_VIEW_FAILED(2204, "video view failed"),
    OTHER_VIDEO_URL_INVALID(2205, "other video url invalid"),
    OTHER_VIDEO_VIEW_FAILED(2206, "other video view failed"),
    DOWNLOAD_INVALID_URL(3001, "download url invalid"),
    DOWNLOAD_NETWORK_ERROR(3002, "download network error"),
    DOWNLOAD_HTTP_ERROR(3003, "download http error"),
    DOWNLOAD_IO_ERROR(3004, "download io error"),
    DOWNLOAD_NO_SPACE(3005, "download no space"),
    DOWNLOAD_FILE_ERROR(3006, "download file error"),
    DOWNLOAD_CANCELED(3007, "download canceled"),
    DOWNLOAD_TIMEOUT(3008, "download timeout"),
    DOWNLOAD_CHECK_FAILED(3009, "download check failed"),
    DOWNLOAD_OTHER_ERROR(3010, "download error"),
    PACKAGE_ERROR(4001, "package error"),
    INSTALL_FAILED(4002, "install failed"),
    INSTALL_CANCELLED(4003, "install cancelled");

    public final int code;
    public final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
