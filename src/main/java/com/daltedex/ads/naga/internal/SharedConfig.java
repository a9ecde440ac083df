/*
 * Holds one shared WorkerExecutor, created when the class loads.
 */
package com.daltedex.ads.naga.internal;

import app.download.ipc.StringCrypto;

public class SharedConfig {

    public static final WorkerExecutor config = new WorkerExecutor(StringCrypto.decryptString(""));

}
