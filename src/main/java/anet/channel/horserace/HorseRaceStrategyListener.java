/*
 * Passes strategy updates to the horse-race worker. It acts only when horse racing is enabled and
 * the update carries host strategies. In that case it starts the worker thread the first time,
 * queues each strategy by host, and signals the data condition so a waiting worker wakes.
 */
package anet.channel.horserace;

import anet.channel.AwcnConfig;
import anet.channel.strategy.IStrategyListener;
import anet.channel.strategy.StrategyConfig.HostStrategy;
import anet.channel.strategy.StrategyConfig.StrategyResult;
import anet.channel.util.ALog;

import app.download.ipc.StringCrypto;

final class HorseRaceStrategyListener implements IStrategyListener {
	@Override
	public void onStrategyUpdated(StrategyResult result) {
		ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);

		if (!AwcnConfig.isHorseRaceEnable()) {
            return;
        }

		if (result.hostStrategies == null || result.hostStrategies.length == 0) {
            return;
        }

		// Created on the first qualifying update; later updates reuse the same thread.
		if (HorseRace.workerThread == null) {
			HorseRace.workerThread = new Thread(HorseRace.workerTask);
			HorseRace.workerThread.setName(StringCrypto.decryptString(""));
			HorseRace.workerThread.start();
			ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
		}
		// Queues under the map's monitor, which the worker also holds while polling, so entries
		// are never added during a poll.
		synchronized (HorseRace.pendingStrategies) {
			for (int i = 0; i < result.hostStrategies.length; i++) {
                HostStrategy hs = result.hostStrategies[i];
                HorseRace.pendingStrategies.put(hs.host, hs);
			}
		}
		// Signals only after queuing, so a woken worker finds the new entries.
		HorseRace.lock.lock();
		try {
			HorseRace.dataCondition.signal();
		} finally {
			HorseRace.lock.unlock();
		}
	}
}
