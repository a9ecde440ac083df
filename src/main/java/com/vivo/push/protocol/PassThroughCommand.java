/*
 * A command of type 6 that reads a request id, a signature, a message id and message content from
 * fixed bundle keys, on top of ContentCommand's name and type. getMessage wraps the id and content
 * in an UnvarnishedMessage for the caller.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;
import com.vivo.push.model.UnvarnishedMessage;

import app.download.ipc.StringCrypto;

public final class PassThroughCommand extends ContentCommand
{
    private String requestId;
    private String signature;
    private long msgId;
    private String content;

    public PassThroughCommand()
    {
        super(6);
    }

    @Override
    protected final void serialize(CommandBundle bundle)
    {
        // Only ContentCommand's name and type are written; the four fields read in deserialize are
        // not written back here.
        super.serialize(bundle);
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
        super.deserialize(bundle);
        this.requestId = bundle.getString("req_id");
        this.signature = bundle.getString("signature");
        // An absent id reads as 0 here, unlike the -1 default in MessageCommand.
        this.msgId = bundle.getLong("msg_id", 0L);
        this.content = bundle.getString("msg_content");
    }

    public final String getRequestId()
    {
        return this.requestId;
    }

    public final String getSignature()
    {
        return this.signature;
    }

    /** The message the command carries; none when the command came without content. */
    public final UnvarnishedMessage getMessage()
    {
        if (this.content == null)
        {
            return null;
        }
        // A new UnvarnishedMessage is built on each call, so separate calls return separate
        // objects that carry the same id and content.
        UnvarnishedMessage message = new UnvarnishedMessage();
        message.setMsgId(this.msgId);
        message.setMessage(this.content);
        return message;
    }

    @Override
    public final String toString()
    {
        return StringCrypto.decryptString("");
    }
}
