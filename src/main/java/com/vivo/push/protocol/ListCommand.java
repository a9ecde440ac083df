/*
 * Adds two string lists, aliases and tags, to ContentCommand's name and type. TopicHandler reads
 * these lists and sorts their entries by prefix. With no setters, the lists only get values
 * through deserialize; serialization writes the content fields first and then both lists.
 */
package com.vivo.push.protocol;

import com.vivo.push.CommandBundle;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

public final class ListCommand extends ContentCommand
{
    private ArrayList<String> aliases;
    private ArrayList<String> tags;

    public ListCommand(int commandType)
    {
        super(commandType);
        // Both lists start null, which is why TopicHandler checks each one for null before
        // iterating.
        this.aliases = null;
        this.tags = null;
    }

    public final ArrayList<String> getAliases()
    {
        // Returns the stored list itself rather than a copy, so changes made by the caller change
        // this command.
        return this.aliases;
    }

    public final List<String> getTags()
    {
        return this.tags;
    }

    @Override
    protected final void serialize(CommandBundle bundle)
    {
        // Writing the content fields first keeps name and type in the same bundle as the lists.
        super.serialize(bundle);
        bundle.putStringArrayList(StringCrypto.decryptString(""), this.aliases);
        bundle.putStringArrayList(StringCrypto.decryptString(""), this.tags);
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
        super.deserialize(bundle);
        this.aliases = bundle.getStringArrayList(StringCrypto.decryptString(""));
        this.tags = bundle.getStringArrayList(StringCrypto.decryptString(""));
    }

    @Override
    public final String toString()
    {
        return StringCrypto.decryptString("");
    }
}
