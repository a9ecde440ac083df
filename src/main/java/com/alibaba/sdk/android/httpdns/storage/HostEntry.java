/*
 * Holds one stored host record: its database row id, host name, owning account, encoded payload
 * text and the IP entries linked to it. toString renders these fields in a fixed order, then
 * appends each IP entry's own toString. It skips the list when it is null or empty.
 */
package com.alibaba.sdk.android.httpdns.storage;

import java.util.ArrayList;

import app.download.ipc.StringCrypto;

public class HostEntry {
    public long id;
    public String host;
    public String account;
    public ArrayList<IpEntry> ips;
    public String payload;

    @Override
    public String toString() {
        // 128 is only the starting capacity; the builder grows beyond it as needed.
        StringBuilder builder = new StringBuilder(128);
        builder.append(StringCrypto.decryptString(""));
        builder.append(StringCrypto.decryptString(""));
        builder.append(id);
        builder.append(StringCrypto.decryptString(""));
        builder.append(StringCrypto.decryptString(""));
        builder.append(host);
        builder.append(StringCrypto.decryptString(""));
        builder.append(StringCrypto.decryptString(""));
        builder.append(account);
        builder.append(StringCrypto.decryptString(""));
        builder.append(StringCrypto.decryptString(""));
        builder.append(payload);
        builder.append(StringCrypto.decryptString(""));
        builder.append(StringCrypto.decryptString(""));
        if (ips != null && ips.size() > 0) {
            for (IpEntry entry : ips) {
                builder.append(entry);
            }
        }
        builder.append(StringCrypto.decryptString(""));
        return builder.toString();
    }
}
