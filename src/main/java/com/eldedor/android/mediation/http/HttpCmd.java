package com.eldedor.android.mediation.http;

/**
 * The mediation server's requests. The server address is a setting (setBaseUrl); with none set,
 * a request has no URL and fails.
 */
public enum HttpCmd {
    GET_FUNCTION_CONFIG("/function/config");

    private static volatile String baseUrl = "";
    private final String path;

    HttpCmd(String path) {
        this.path = path;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url == null ? "" : url;
    }

    public String getUrl() {
        return baseUrl.isEmpty() ? "" : baseUrl + path;
    }
}
