// Stand-in for the vivo push SDK type com.vivo.push.message.TagListCommand (not served here): the result of a tag/alias change, with the lists it concerns.
package com.vivo.push.message;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;

import java.util.ArrayList;
import java.util.List;

public final class TagListCommand extends PushCommand {

    private String name;
    private int type;
    private ArrayList<String> aliases;
    private ArrayList<String> tags;

    public TagListCommand() {
        super(2019);
    }

    public final String getName() {
        return name;
    }

    public final int getType() {
        return type;
    }

    public final List<String> getAliases() {
        return aliases;
    }

    public final List<String> getTags() {
        return tags;
    }

    @Override
    protected void serialize(CommandBundle bundle) {
        bundle.putString("name", name);
        bundle.putInt("type", type);
        bundle.putStringArrayList("aliases", aliases);
        bundle.putStringArrayList("tags", tags);
    }

    @Override
    protected void deserialize(CommandBundle bundle) {
        name = bundle.getString("name");
        type = bundle.getInt("type", 0);
        aliases = bundle.getStringArrayList("aliases");
        tags = bundle.getStringArrayList("tags");
    }
}
