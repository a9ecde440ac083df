// Stand-in for the vivo push SDK type com.vivo.push.BaseCommand (not served here): the runnable that handles one PushCommand in the app's process.
package com.vivo.push;

import android.content.Context;

public abstract class BaseCommand implements Runnable {

    public Context context;
    private final PushCommand command;

    public BaseCommand(PushCommand command) {
        this.command = command;
        this.context = PushManager.getInstance().getContext();
    }

    @Override
    public final void run() {
        process(command);
    }

    protected void process(PushCommand command) {
        handle(command);
    }

    protected void handle(PushCommand command) {
    }
}
