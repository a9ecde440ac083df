// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.client.ApiClient: a client of HMS Core.
package com.huawei.hms.support.api.client;

public interface ApiClient {

    String getCpID();
}
