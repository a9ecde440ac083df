// Stand-in for the vivo push SDK's command factory (com.vivo.push.command, not served here): reads the command an intent carries and picks the tree's handler for it.
package com.vivo.push.command;

import android.content.Intent;

import com.vivo.push.BaseCommand;
import com.vivo.push.PushCommand;
import com.vivo.push.protocol.MessageIdCommand;
import com.vivo.push.protocol.NotificationCommand;
import com.vivo.push.protocol.NotificationItemCommand;
import com.vivo.push.protocol.PassThroughCommand;

public final class CommandHandlers {

    private CommandHandlers() {
    }

    public static PushCommand createCommand(Intent intent) {
        if (intent == null) {
            return null;
        }
        PushCommand command;
        switch (intent.getIntExtra(PushCommand.EXTRA_COMMAND, -1)) {
            case 4:
                command = new NotificationItemCommand();
                break;
            case 5:
                command = new NotificationCommand();
                break;
            case 6:
                command = new PassThroughCommand();
                break;
            case 20:
                command = new MessageIdCommand();
                break;
            default:
                return null;
        }
        command.readFrom(intent);
        return command;
    }

    public static BaseCommand createHandler(PushCommand command) {
        switch (command.getCommandType()) {
            case 4:
                return new NotificationHandler(command);
            case 5:
                return new NotificationSkipHandler(command);
            case 6:
                return new PassThroughHandler(command);
            case 20:
                return new RepealNotifyHandler(command);
            default:
                return null;
        }
    }
}
