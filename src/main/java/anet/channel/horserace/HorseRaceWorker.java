/*
 * Runs forever on the worker thread. It waits until the app is in background and strategies are
 * queued, then probes the queued host strategies one by one while the app stays in background.
 */
package anet.channel.horserace;

import anet.channel.AwcnConfig;
import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.strategy.StrategyConfig.HostStrategy;
import anet.channel.util.ALog;

import java.util.Map;

import app.download.ipc.StringCrypto;

final class HorseRaceWorker implements Runnable {

    @Override
    public void run() {
        ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null);
        for (;;) {
            // Waits for the app to go to background and for pending strategies.
            try {
                HorseRace.lock.lock();
                // Each wait is checked once rather than in a loop, so any wakeup moves on; the
                // background loop below rechecks state before doing work. Exceptions from waiting,
                // such as interrupts, are swallowed and the outer loop repeats.
                if (!GlobalAppRuntimeInfo.isAppBackground()) {
                    HorseRace.backgroundCondition.await();
                }
                if (HorseRace.pendingStrategies.isEmpty()) {
                    HorseRace.dataCondition.await();
                }
            } catch (Exception e) {

            } finally {
                HorseRace.lock.unlock();
            }
            // Takes the first host under the map's monitor but probes outside it, so strategies
            // can be queued during a probe. If horse racing was disabled, the queue is emptied and
            // the loop ends. Returning to foreground stops after the current probe and leaves the
            // rest queued.
            while (GlobalAppRuntimeInfo.isAppBackground()) {
                Map.Entry<String, HostStrategy> entry = null;
                synchronized (HorseRace.pendingStrategies) {
                    if (!AwcnConfig.isHorseRaceEnable()) {
                        HorseRace.pendingStrategies.clear();
                    } else {
                        entry = HorseRace.pendingStrategies.pollFirstEntry();
                    }
                }
                if (entry == null) {
                    break;
                }
                try {
                    HorseRace.processStrategy(entry.getValue());
                } catch (Exception e) {
                    ALog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null, e);
                }
            }
        }
    }

}
