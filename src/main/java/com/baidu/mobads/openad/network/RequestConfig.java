/*
 * Carries the settings that HttpRequestTask's runnable reads from its public fields: target URL,
 * an optional header, a default header, the method code and a delay before sending. The query
 * builder is used only on the method-0 path, where its encoded query becomes the request body.
 */
package com.baidu.mobads.openad.network;

import android.net.Uri;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.download.ipc.StringCrypto;

public class RequestConfig
{
    public long delayMillis = 0L;
    public String url;
    public String optionalHeader;
    public String header = StringCrypto.decryptString("");
    /**
     * Method 1, the default, reads the response body and dispatches it. Method 0 writes the query
     * and only reads the status.
     */
    public int method = 1;
    private Uri.Builder queryBuilder;

    public RequestConfig(String url, String optionalHeader)
    {
        this.url = url;
        this.optionalHeader = optionalHeader;
    }

    public String getFixedUrl()
    {
        // Returns the URL after the facade's getFixedString. HttpRequestTask uses this value as
        // the response event's URL.
        return XAdSDKFoundationFacade.getInstance().getURIUitls().getFixedString(this.url);
    }

    public Uri.Builder getQueryBuilder() {
        return this.queryBuilder;
    }

    public void setQueryBuilder(Uri.Builder queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    public void setMethod(int method) {
        this.method = method;
    }
}
