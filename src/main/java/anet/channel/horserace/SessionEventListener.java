/*
 * Handles session events for a SPDY probe, and only the first event decides the connection
 * outcome. On success it sends a request to the endpoint path over the same session and leaves
 * RequestCallback to complete the stat. On failure it records the error code and notifies on stat
 * to release the waiting probe.
 */
package anet.channel.horserace;

import anet.channel.Session;
import anet.channel.entity.EventCb;
import anet.channel.entity.SessionEvent;
import anet.channel.request.Request;
import anet.channel.session.TnetSpdySession;
import anet.channel.statist.HorseRaceStat;
import anet.channel.strategy.StrategyConfig.IpStrategy;
import anet.channel.util.ALog;
import anet.channel.util.HttpUrl;

import app.download.ipc.StringCrypto;

final class SessionEventListener implements EventCb {
	final HorseRaceStat stat;
	final long start;
	final String seq;
	final IpStrategy endpoint;
	final TnetSpdySession session;

	SessionEventListener(HorseRaceStat stat, long startTime, String s, IpStrategy ipEndpoint, TnetSpdySession tnetSession) {
		this.stat = stat;
		start = startTime;
		seq = s;
		endpoint = ipEndpoint;
		session = tnetSession;
	}

	@Override
	public void onEvent(Session session, int eventType, SessionEvent event) {
		// A nonzero connTime means an earlier event was already handled, so later events are
		// ignored.
		if (stat.connTime != 0) {
			return;
		}
		stat.connTime = System.currentTimeMillis() - start;
		if (eventType == 1) {
			ALog.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""), seq);

			stat.connRet = 1;
			// If the url does not parse, this returns without notifying, and the probe waits out
			// its timeout.
			HttpUrl url = HttpUrl.parse(session.getHost() + endpoint.path);
			if (url == null) {
                return;
            }
			Request request = new Request.Builder().setUrl(url).setReadTimeout(endpoint.connInfo.readTimeout).setRedirectEnable(false).setSeq(seq).build();
			// Sends over the stored session field, not the parameter of the same name.
			this.session.request(request, new RequestCallback(this));
		} else {
			stat.connErrorCode = event.errorCode;
			synchronized (stat) {
				stat.notify();
			}
		}
	}
}
