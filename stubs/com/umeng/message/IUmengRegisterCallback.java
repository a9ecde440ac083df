// Stand-in for the Umeng SDK type com.umeng.message.IUmengRegisterCallback (not served here): the callback of a push registration.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
