/*
 * Looks up a session for the URL, waiting up to a timeout of 3000, and records the wait time and
 * whether a session was found. It then lets the owning NetworkTask pick the final session, using
 * the fallback URL and the forceNew flag, and send a freshly built request over it.
 */
package app.download.ipc;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.entity.c;
import anet.channel.statist.RequestStatistic;
import anet.channel.util.HttpUrl;

class SessionFetchTask implements Runnable {
    final NetworkTask owner;
    final SessionCenter sessionCenter;
    final HttpUrl url;
    final RequestStatistic statistic;
    final HttpUrl fallbackUrl;
    final boolean forceNew;
    SessionFetchTask(NetworkTask owner, SessionCenter sessionCenter, HttpUrl url, RequestStatistic statistic, HttpUrl fallbackUrl, boolean forceNew){
        this.owner = owner;
        this.sessionCenter = sessionCenter;
        this.url = url;
        this.statistic = statistic;
        this.fallbackUrl = fallbackUrl;
        this.forceNew = forceNew;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // This call can block for up to the timeout, so run the task off the main thread.
        Session localSession = sessionCenter.get(url, c.a, 3000);
        statistic.connWaitTime = (System.currentTimeMillis() - start);
        statistic.spdyRequestSend = (localSession != null);
        Session session = owner.resolveSession(localSession, sessionCenter, fallbackUrl, forceNew);
        owner.sendRequest(session, owner.requestContext.config.buildRequest());
    }
}
