/*
 * A silent command of type 2011 that carries one int code, written and read under a single bundle
 * key.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

import app.download.ipc.StringCrypto;

public final class CodeCommand extends PushCommand
{
    private int code;

    public CodeCommand()
    {
        super(2011);
        // Zero is also the value deserialize falls back to when the key is absent, so a missing
        // code and a fresh command look the same.
        this.code = 0;
    }

    public final int getCode()
    {
        return this.code;
    }

    @Override
    protected final void serialize(CommandBundle bundle)
    {
        bundle.putInt(StringCrypto.decryptString(""), this.code);
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
        this.code = bundle.getInt(StringCrypto.decryptString(""), 0);
    }

    @Override
    public final String toString()
    {
        return StringCrypto.decryptString("");
    }

    @Override
    public final boolean isSilent()
    {
        // Marks this command as silent to PushCommand, as the heartbeat commands also do.
        return true;
    }

    public final void setCode(int code)
    {
        this.code = code;
    }
}
