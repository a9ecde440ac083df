// Stand-in for the Taobao Agoo push SDK type com.taobao.agoo.IRegister (not served here): only the members this tree calls.
package com.taobao.agoo;

public abstract class IRegister extends ICallback {

    public abstract void onSuccess(String deviceToken);

    @Override
    public void onSuccess() {
    }
}
