/*
 * A ModalRemoteClient constructed with the given Context and the integer argument 1, adding no
 * other behaviour.
 */
package app.download.ipc;

import android.content.Context;

public class PrimaryRemoteClient extends ModalRemoteClient
{

    public PrimaryRemoteClient(Context context)
    {
        super(context, 1);
    }
}
