// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.push.TokenResult (not served here): only the members this tree calls. A token answer; the stand-in never holds a token.
package com.huawei.hms.support.api.push;

import com.huawei.hms.support.api.client.Result;

public class TokenResult extends Result {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
