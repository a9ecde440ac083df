package app.ads;

import app.download.ipc.StringCrypto;

public class LogTags extends KeepAliveService {

    private static final String TAG = StringCrypto.decryptString("");

}
