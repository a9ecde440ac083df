package com.baidu.mobads.core;

import android.text.TextUtils;

import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import app.download.ipc.StringCrypto;

class r implements Runnable {
    final q a_10;

    r(q reporter) {
        this.a_10 = reporter;
    }

    @Override
    public void run() {
        try {
            String crashType = this.a_10.a(StringCrypto.decryptString(""));
            String crashDetail = this.a_10.a(StringCrypto.decryptString(""));
            if (!TextUtils.isEmpty(crashType)) {
                com.baidu.mobads.b.a.a().a(
                        this.a_10.a(StringCrypto.decryptString("")),
                        crashType,
                        crashDetail);
                this.a_10.e();
            }
        } catch (Exception e) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(e);
        }
    }
}
