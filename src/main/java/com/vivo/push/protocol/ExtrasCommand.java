/*
 * A command of type 2012 carrying a string map and a long. The map is stored as a Serializable
 * under one key and the long under another. RepealNotifyHandler builds one with 1021 to report a
 * failed signature check.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public final class ExtrasCommand extends PushCommand
{
    /**
     * Null until setExtras or deserialize sets it. setExtras keeps the caller's map by reference,
     * so later changes to that map show up when this command is serialized.
     */
    private HashMap<String, String> extras;
    private long time;

    public ExtrasCommand()
    {
        super(2012);
    }

    public ExtrasCommand(long time)
    {
        this();
        // this() runs first so the command type 2012 is set before the long is stored.
        this.time = time;
    }

    public final void setExtras(HashMap<String, String> extras)
    {
        this.extras = extras;
    }

    @Override
    public final void serialize(CommandBundle bundle)
    {
        bundle.putSerializable(StringCrypto.decryptString(""), this.extras);
        bundle.putLong(StringCrypto.decryptString(""), this.time);
    }

    @Override
    public final void deserialize(CommandBundle bundle)
    {
        // The raw cast throws ClassCastException if the stored value is not a HashMap.
        this.extras = ((HashMap)bundle.getSerializable(StringCrypto.decryptString("")));
        // An absent key keeps the current value, for example the long given to the constructor.
        this.time = bundle.getLong(StringCrypto.decryptString(""), this.time);
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder(StringCrypto.decryptString(""))).append(this.time).append(StringCrypto.decryptString("")).toString();
    }
}
