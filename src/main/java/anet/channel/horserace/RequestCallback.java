/*
 * Records the result of the request sent over a newly connected SPDY probe session into the shared
 * stat, then notifies on it to release the probe waiting in HorseRace. Body data is ignored.
 */
package anet.channel.horserace;

import anet.channel.RequestCb;
import anet.channel.bytes.ByteArray;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.ALog;

import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;

class RequestCallback implements RequestCb {
    final SessionEventListener owner;

    RequestCallback(SessionEventListener sel) {
        owner = sel;
    }

    @Override
    public void onDataReceive(ByteArray data, boolean isLast) {

    }

    @Override
    public void onResponseCode(int status, Map<String, List<String>> headers) {
        // Keeps the status so onFinish can judge success.
        owner.stat.reqErrorCode = status;
    }

    @Override
    public void onFinish(int errorCode, String msg, RequestStatistic stat) {
        ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), owner.seq, StringCrypto.decryptString(""), errorCode, StringCrypto.decryptString(""), msg);
        // If no status arrived, the finish errorCode is stored; otherwise reqRet is 1 only for
        // status 200.
        if (owner.stat.reqErrorCode == 0) {
            owner.stat.reqErrorCode = errorCode;
        } else {
			owner.stat.reqRet = (owner.stat.reqErrorCode == 200 ? 1 : 0);
        }
        // Time since start plus connTime; for example, connTime 100 and 300 ms since start give
        // reqTime 400.
        owner.stat.reqTime = System.currentTimeMillis() - owner.start + owner.stat.connTime;
        synchronized (owner.stat) {
            owner.stat.notify();
        }
    }

}
