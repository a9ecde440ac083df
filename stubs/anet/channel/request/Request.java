// Stand-in for the Alibaba awcn network SDK type anet.channel.request.Request (not served here): only the members this tree calls. A plain request description built by its Builder.
package anet.channel.request;

import anet.channel.util.HttpUrl;
import java.util.HashMap;
import java.util.Map;
import javax.net.ssl.SSLSocketFactory;

public class Request {

    private final HttpUrl url;
    private final Map<String, String> headers;
    private final int connectTimeout;
    private final int readTimeout;
    private final boolean redirectEnable;
    private final SSLSocketFactory sslSocketFactory;
    private final String seq;
    private String dnsIp;
    private int dnsPort;

    private Request(Builder b) {
        url = b.url;
        headers = b.headers;
        connectTimeout = b.connectTimeout;
        readTimeout = b.readTimeout;
        redirectEnable = b.redirectEnable;
        sslSocketFactory = b.sslSocketFactory;
        seq = b.seq;
    }

    public HttpUrl getHttpUrl() {
        return url;
    }

    public String getSeq() {
        return seq;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isRedirectEnable() {
        return redirectEnable;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public void setDnsOptimize(String ip, int port) {
        dnsIp = ip;
        dnsPort = port;
    }

    public String getDnsIp() {
        return dnsIp;
    }

    public int getDnsPort() {
        return dnsPort;
    }

    public static class Builder {
        private HttpUrl url;
        private final Map<String, String> headers = new HashMap<String, String>();
        private int connectTimeout = 10000;
        private int readTimeout = 10000;
        private boolean redirectEnable = true;
        private SSLSocketFactory sslSocketFactory;
        private String seq;

        public Builder setUrl(HttpUrl url) {
            this.url = url;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder setConnectTimeout(int ms) {
            if (ms > 0) {
                connectTimeout = ms;
            }
            return this;
        }

        public Builder setReadTimeout(int ms) {
            if (ms > 0) {
                readTimeout = ms;
            }
            return this;
        }

        public Builder setRedirectEnable(boolean enable) {
            redirectEnable = enable;
            return this;
        }

        public Builder setSslSocketFactory(SSLSocketFactory factory) {
            sslSocketFactory = factory;
            return this;
        }

        public Builder setSeq(String seq) {
            this.seq = seq;
            return this;
        }

        public Request build() {
            if (url == null) {
                throw new IllegalArgumentException("url is null");
            }
            return new Request(this);
        }
    }
}
