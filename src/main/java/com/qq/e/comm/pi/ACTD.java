/*
 * Declares Android activity-style lifecycle callbacks, with creation split into before and after
 * hooks, plus two string key constants decrypted once when the interface initializes.
 */
package com.qq.e.comm.pi;

import android.content.res.Configuration;
import android.os.Bundle;

import app.download.ipc.StringCrypto;

public interface ACTD {

    String DELEGATE_NAME_KEY = StringCrypto.decryptString("");
    String APPID_KEY = StringCrypto.decryptString("");

    void onAfterCreate(Bundle bundle);

    void onBackPressed();

    void onBeforeCreate(Bundle bundle);

    void onConfigurationChanged(Configuration configuration);

    void onDestroy();

    void onPause();

    void onResume();

    void onStop();
}
