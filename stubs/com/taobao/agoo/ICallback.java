// Stand-in for the Taobao Agoo push SDK type com.taobao.agoo.ICallback (not served here): only the members this tree calls.
package com.taobao.agoo;

public abstract class ICallback {

    public String extra;

    public abstract void onSuccess();

    public abstract void onFailure(String errorCode, String errorMsg);
}
