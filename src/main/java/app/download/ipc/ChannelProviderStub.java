package app.download.ipc;

import android.os.RemoteException;

/**
 * Provider stub that returns one of the two channel stubs of the service.
 */
class ChannelProviderStub extends ConnectionProviderStub {

    final RemoteService source;

    ChannelProviderStub(RemoteService source) {
        this.source = source;
    }

    /**
     * Returns a connection according to the supplied type.
     */
    @Override
    public ChannelStub getConnection(int type) throws RemoteException {
        return type == 1 ? source.primaryStub
                : source.secondaryStub;
    }
}
