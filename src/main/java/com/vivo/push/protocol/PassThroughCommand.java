package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;

import app.download.ipc.StringCrypto;

public final class PassThroughCommand extends ContentCommand
{
    public PassThroughCommand()
    {
        super(6);
    }

    @Override
    protected final void serialize(CommandBundle bundle)
    {
        super.serialize(bundle);
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
        super.deserialize(bundle);
    }

    @Override
    public final String toString()
    {
        return StringCrypto.decryptString("");
    }
}
