/*
 * A remote client that NetworkServiceStub builds entirely from the given Context, with no added
 * behaviour.
 */
package app.download.ipc;

import android.content.Context;

public class DefaultRemoteClient extends NetworkServiceStub
{

    public DefaultRemoteClient(Context context)
    {
        super(context);
    }
}
