// Stand-in for the Alibaba awcn network SDK type anet.channel.statist.RequestStatistic (not served here): only the members this tree calls. Plain statistics record of one request.
package anet.channel.statist;

import java.util.concurrent.atomic.AtomicBoolean;

public class RequestStatistic {

    public String host;
    public String url;
    public String protocolType = "";
    public String netType = "";
    public String msg = "";
    public int ret;
    public int statusCode;
    public int roaming;
    public int tnetErrorCode;
    public int retryTimes;
    public long start = System.currentTimeMillis();
    public long connWaitTime;
    public long retryCostTime;
    public long recDataSize;
    public long contentLength;
    public long rspBodyDeflateSize;
    public long rspHeadDeflateSize;
    public long sendStart;
    public long rspEnd;
    public boolean spdyRequestSend;
    public String bizId;
    public final AtomicBoolean isDone = new AtomicBoolean(false);
    public StringBuilder errorTrace;
    public StringBuilder redirectTrace;

    public RequestStatistic(String host, String bizId) {
        this.host = host;
        this.bizId = bizId;
    }

    public void recordRedirect(int code, String url) {
        if (redirectTrace == null) {
            redirectTrace = new StringBuilder();
        }
        if (redirectTrace.length() > 0) {
            redirectTrace.append(',');
        }
        redirectTrace.append(code).append('=').append(url);
        this.url = url;
    }

    public void appendErrorTrace(String trace) {
        if (errorTrace == null) {
            errorTrace = new StringBuilder();
        }
        if (errorTrace.length() > 0) {
            errorTrace.append(',');
        }
        errorTrace.append(trace).append('=').append(System.currentTimeMillis() - start);
    }
}
