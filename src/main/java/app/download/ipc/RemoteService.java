package app.download.ipc;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anet.channel.util.ALog;

/**
 * 服务于跨进程请求的Service。
 */
public class RemoteService extends Service {
	ConnectionProvider.ConnectionProviderStub binder;
    Connection.Stub primaryStub = null;
    Connection.Stub secondaryStub = null;
    private Context appContext;

    public RemoteService() {
        binder = new ChannelProviderStub(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
    	appContext = getApplicationContext();
        if (ALog.isPrintLog(2)) {
            ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + intent.getAction(), null);
        }
        primaryStub = new DefaultRemoteClient(appContext);
        secondaryStub = new FallbackRemoteClient(appContext);
        if(ConnectionProvider.class.getName().equals(intent.getAction())){
        	return binder;
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY：service所在进程不会被自动重新开启
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
    }

}
