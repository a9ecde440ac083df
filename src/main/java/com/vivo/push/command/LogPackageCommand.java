/*
 * Logs this app's package name and then starts the LogPackager for its context; the class extends
 * SignatureVerifyHandler.
 */
package com.vivo.push.command;

import com.vivo.push.PushCommand;
import com.vivo.push.util.LogPackager;
import com.vivo.push.util.PushLog;

import app.download.ipc.StringCrypto;

final class LogPackageCommand extends SignatureVerifyHandler {
    LogPackageCommand(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void process(PushCommand pushCommand) {
        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.context.getPackageName());
        LogPackager.getInstance(this.context).start();
    }
}
