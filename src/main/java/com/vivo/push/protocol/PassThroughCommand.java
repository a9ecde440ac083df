package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;
import com.vivo.push.model.UnvarnishedMessage;

import app.download.ipc.StringCrypto;

public final class PassThroughCommand extends ContentCommand
{
    private String requestId;
    private String signature;
    private UnvarnishedMessage message;

    public PassThroughCommand()
    {
        super(6);
    }

    @Override
    protected final void serialize(CommandBundle bundle)
    {
        super.serialize(bundle);
        bundle.putString("req_id", this.requestId);
        bundle.putString("signature", this.signature);
        if (this.message != null)
        {
            bundle.putLong("msg_id", this.message.getMsgId());
            bundle.putString("msg_content", this.message.getMessage());
        }
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
        super.deserialize(bundle);
        this.requestId = bundle.getString("req_id");
        this.signature = bundle.getString("signature");
        String content = bundle.getString("msg_content");
        if (content != null)
        {
            this.message = new UnvarnishedMessage();
            this.message.setMsgId(bundle.getLong("msg_id", 0L));
            this.message.setMessage(content);
        }
    }

    public final String getRequestId()
    {
        return this.requestId;
    }

    public final String getSignature()
    {
        return this.signature;
    }

    public final UnvarnishedMessage getMessage()
    {
        return this.message;
    }

    @Override
    public final String toString()
    {
        return StringCrypto.decryptString("");
    }
}
