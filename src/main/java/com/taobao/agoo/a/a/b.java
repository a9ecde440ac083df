/*
 * Base for the push command messages. It holds shared JSON key constants and the command string
 * that each subclass sets before serialising.
 */
package com.taobao.agoo.a.a;

import app.download.ipc.StringCrypto;

public abstract class b {

    static public final String JSON_ERRORCODE = StringCrypto.decryptString("");
    static public final String JSON_CMD = StringCrypto.decryptString("");
    static public final String JSON_SUCCESS = StringCrypto.decryptString("");
    static public final String JSON_DEVICE_ID = StringCrypto.decryptString("");
    static public final String JSON_UTDID = StringCrypto.decryptString("");
    // command written under the message's cmd key
    public String e;

}
