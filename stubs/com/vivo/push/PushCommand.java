// Stand-in for the vivo push SDK type com.vivo.push.PushCommand (not served here): a command of the push protocol, carried in an Intent's extras as a CommandBundle.
package com.vivo.push;

import android.content.Intent;

public abstract class PushCommand {

    public static final String EXTRA_COMMAND = "command";
    public static final String EXTRA_PACKAGE = "client_pkgname";

    private int commandType;
    private String packageName;

    public PushCommand(int commandType) {
        if (commandType < 0) {
            throw new IllegalArgumentException("PushCommand: the command must be >= 0");
        }
        this.commandType = commandType;
    }

    public final int getCommandType() {
        return commandType;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isSilent() {
        return false;
    }

    public final void writeTo(Intent intent) {
        CommandBundle bundle = new CommandBundle();
        bundle.putInt(EXTRA_COMMAND, commandType);
        bundle.putString(EXTRA_PACKAGE, packageName);
        serialize(bundle);
        bundle.writeTo(intent);
    }

    public final void readFrom(Intent intent) {
        CommandBundle bundle = CommandBundle.from(intent);
        if (bundle == null) {
            return;
        }
        packageName = bundle.getString(EXTRA_PACKAGE);
        deserialize(bundle);
    }

    protected abstract void serialize(CommandBundle bundle);

    protected abstract void deserialize(CommandBundle bundle);

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
