package app.download.ipc;

import android.os.RemoteException;

/**
 * Reader stub that forwards its calls to a {@link ChunkWriter}.
 */
public class DelegatingReader extends IRemoteReader.Stub {

    private static final String DESCRIPTOR = StringCrypto.decryptString("");

    /**
     * The backing writer, this reader writes to
     */
    private ChunkWriter delegate;

    public DelegatingReader(ChunkWriter delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read(byte[] data) throws RemoteException {
        if (delegate != null) {
            return delegate.write(data);
        }
        return 0;
    }

    @Override
    public boolean isClosed() throws RemoteException {
        if (delegate != null) {
            return delegate.isFinished();
        }
        return true;
    }

    @Override
    public String toString() {
        return super.toString() + StringCrypto.decryptString("")
                + delegate;
    }

}
