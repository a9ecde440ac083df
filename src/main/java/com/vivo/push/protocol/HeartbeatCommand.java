/*
 * A silent command of type 2014 with no payload. Serialize and deserialize leave the bundle
 * untouched, and toString returns a fixed string.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

import app.download.ipc.StringCrypto;

public final class HeartbeatCommand extends PushCommand
{
    public HeartbeatCommand()
    {
        super(2014);
    }

    @Override
    public final String toString()
    {
        return StringCrypto.decryptString("");
    }

    /**
     * Empty because the command has no fields of its own to write.
     */
    @Override
    protected final void serialize(CommandBundle bundle)
    {
    }

    @Override
    public final boolean isSilent()
    {
        return true;
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
    }
}
