package com.baidu.mobads.core;

import android.util.Log;

import com.baidu.mobads.constants.XAdSDKProxyVersion;
import com.baidu.mobads.openad.interfaces.event.IOAdEvent;
import com.baidu.mobads.openad.interfaces.event.IOAdEventListener;

import app.download.ipc.StringCrypto;

class m implements IOAdEventListener {

    final /* synthetic */ l b;
    final double a;

    m(l owner, double threshold) {
        this.b = owner;
        this.a = threshold;
    }

    @Override
    public void run(IOAdEvent iOAdEvent) {
        double currentVersion;
        Boolean bOrigin;
        String tag;
        this.b.a.b.o();
        if (StringCrypto.decryptString("").equals(iOAdEvent.getType())) {
            this.b.a.b.k =
                    new e((String) iOAdEvent.getData().get(
                            StringCrypto.decryptString("")));
            currentVersion = XAdSDKProxyVersion.getVersion();
            float origin = this.b.a.b.l()
                    .getFloat(StringCrypto.decryptString(""), 0);
            float apsVer = (float) this.b.a.b.k.b();
            bOrigin = Boolean.valueOf(false);
            if (apsVer == origin) {
                bOrigin = Boolean.valueOf(true);
            }
            Boolean bNorm = Boolean.valueOf(false);
            if (currentVersion <= this.b.a.b.k.b()
                    && Math.floor(currentVersion) == Math.floor(this.b.a.b.k.b())) {
                bNorm = Boolean.valueOf(true);
            }
            StringBuilder sb = new StringBuilder();
            tag = StringCrypto.decryptString("");
            Log.i(tag, sb.append(StringCrypto.decryptString("")).append(origin)
                    .append(StringCrypto.decryptString("")).append(bOrigin)
                    .append(StringCrypto.decryptString("")).append(bNorm)
                    .toString());
            if (this.a < this.b.a.b.k.b()
                    && this.b.a.b.k != null
                    && this.b.a.b.k.a()
                    && bNorm.booleanValue()
                    && !bOrigin.booleanValue()) {
                g.access$27300(this.b.a.b, this.b.a.b.k);
            } else if (this.b.a.b.n_2) {
                this.b.a.b.n_2 = false;
                g.access$19100(this.b.a.b, false, StringCrypto.decryptString(""));
            }
        } else if (this.b.a.b.n_2) {
            this.b.a.b.n_2 = false;
            g.access$19100(this.b.a.b, false, StringCrypto.decryptString(""));
        }
    }
}
