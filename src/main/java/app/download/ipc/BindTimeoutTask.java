/*
 * Posted by RemoteConnector.bindRemote ten seconds after each bind attempt, it clears a still-set
 * binding flag and logs a warning, so later bind attempts are not blocked.
 */
package app.download.ipc;

import anet.channel.util.ALog;

final class BindTimeoutTask
    implements Runnable
{

    BindTimeoutTask()
    {
    }

    @Override
    public void run()
    {
        if(RemoteConnector.binding)
        {
            RemoteConnector.binding = false;
            ALog.w(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, new Object[0]);
        }
    }
}
