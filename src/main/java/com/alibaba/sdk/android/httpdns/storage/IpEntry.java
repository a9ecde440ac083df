/*
 * Holds one stored IP row: its row id, the row id of its host, the address text and its expiry
 * time, which is kept as a string. toString lists these four fields in that order.
 */
package com.alibaba.sdk.android.httpdns.storage;

import app.download.ipc.StringCrypto;

public class IpEntry {
    public long id;
    public long hostId;
    public String ip;
    public String expireTime;

    @Override
    public String toString() {
        return new StringBuilder(128).append(StringCrypto.decryptString(""))
            .append(StringCrypto.decryptString("")).append(id).append(StringCrypto.decryptString(""))
            .append(StringCrypto.decryptString("")).append(hostId).append(StringCrypto.decryptString(""))
            .append(StringCrypto.decryptString("")).append(ip).append(StringCrypto.decryptString(""))
            .append(StringCrypto.decryptString("")).append(expireTime).append(StringCrypto.decryptString(""))
            .toString();
    }
}
