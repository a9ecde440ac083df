/*
 * Serves as the base command holding a name and an int type. Subclasses call super.serialize and
 * super.deserialize first, then add their own keys to the same bundle, so these two values travel
 * with every subclass.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

import app.download.ipc.StringCrypto;

public class ContentCommand extends PushCommand
{
    private String name;
    private int type;

    /**
     * The command type goes to PushCommand. name and type start empty until deserialize fills
     * them.
     */
    public ContentCommand(int commandType) {
        super(commandType);
        this.name = null;
        this.type = 0;
    }

    public final String getName()
    {
        return this.name;
    }

    public final int getType()
    {
        return this.type;
    }

    @Override
    protected void serialize(CommandBundle bundle)
    {
        bundle.putString(StringCrypto.decryptString(""), this.name);
        bundle.putInt(StringCrypto.decryptString(""), this.type);
    }

    @Override
    protected void deserialize(CommandBundle bundle)
    {
        this.name = bundle.getString(StringCrypto.decryptString(""));
        // When the type key is absent, the current value is kept, which is 0 for a freshly built
        // command.
        int defaultType = this.type;
        this.type = bundle.getInt(StringCrypto.decryptString(""), defaultType);
    }

    @Override
    public String toString()
    {
        return StringCrypto.decryptString("");
    }
}
