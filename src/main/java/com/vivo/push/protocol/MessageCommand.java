/*
 * An abstract ContentCommand that adds a request id and a long message id. With no setters, both
 * fields only get values through deserialize, after name and type are read.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;

import app.download.ipc.StringCrypto;

public abstract class MessageCommand extends ContentCommand
{
    private String requestId;
    /**
     * Holds 0 before deserialize and -1 after it when the key was absent.
     */
    private long msgId;

    public MessageCommand(int commandType)
    {
        super(commandType);
    }

    public final long getMsgId()
    {
        return this.msgId;
    }

    public final String getRequestId()
    {
        return this.requestId;
    }

    @Override
    protected void serialize(CommandBundle bundle)
    {
        super.serialize(bundle);
        bundle.putString(StringCrypto.decryptString(""), this.requestId);
        bundle.putLong(StringCrypto.decryptString(""), this.msgId);
    }

    @Override
    protected void deserialize(CommandBundle bundle)
    {
        super.deserialize(bundle);
        this.requestId = bundle.getString(StringCrypto.decryptString(""));
        // The -1 default flows unchanged into callers; RepealNotifyHandler, for example, reports
        // it as-is.
        this.msgId = bundle.getLong(StringCrypto.decryptString(""), -1L);
    }
}
