/*
 * Wakes the horse-race worker when the app moves to background by signalling the shared background
 * condition under the shared lock; foreground changes do nothing.
 */
package anet.channel.horserace;

import anet.channel.util.ALog;
import anet.channel.util.AppLifecycle;

import app.download.ipc.StringCrypto;

final class BackgroundListener implements AppLifecycle.AppLifecycleListener {
	@Override
	public void background() {
		ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
		HorseRace.lock.lock();
		try {
			HorseRace.backgroundCondition.signal();
		} finally {
            HorseRace.lock.unlock();
        }
	}

	@Override
	public void forground() {
	}
}
