/*
 * A command of type 20 adding a second long id and an int mode to MessageCommand.
 * RepealNotifyHandler uses msgId2 as the notification id to remove, and its decimal string as the
 * signed text for verifySignature.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;

import app.download.ipc.StringCrypto;

public final class MessageIdCommand extends MessageCommand
{
    private long msgId2;
    private int mode;


    public MessageIdCommand()
    {
        super(20);
        // -1 marks that no id is present; getMsgIdString relies on this.
        this.msgId2 = -1L;
    }

    public final long getMsgId2()
    {
        return this.msgId2;
    }

    @Override
    protected final void serialize(CommandBundle bundle)
    {
        super.serialize(bundle);
        bundle.putLong(StringCrypto.decryptString(""), this.msgId2);
        bundle.putInt(StringCrypto.decryptString(""), this.mode);
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
        super.deserialize(bundle);
        long defaultMsgId = this.msgId2;
        // When the key is absent, the -1 set in the constructor is kept.
        this.msgId2 = bundle.getLong(StringCrypto.decryptString(""), defaultMsgId);
        this.mode = bundle.getInt(StringCrypto.decryptString(""), 0);
    }

    /**
     * Turns msgId2 into the text that gets verified: 12345 gives "12345", while -1 gives null,
     * which verifySignature rejects as empty.
     */
    public final String getMsgIdString()
    {
        if(this.msgId2 != -1L)
        {
            return String.valueOf(this.msgId2);
        }

        return null;
    }

    @Override
    public final String toString()
    {
        return StringCrypto.decryptString("");
    }
}
