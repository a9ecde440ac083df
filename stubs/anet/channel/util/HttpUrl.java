// Stand-in for the Alibaba awcn network SDK type anet.channel.util.HttpUrl (not served here): only the members this tree calls. A real URL parser (scheme, host, port, path, query).
package anet.channel.util;

public class HttpUrl {

    private String scheme;
    private String host;
    private int port;
    private String path;
    private String query;
    private String url;
    private String simpleUrl;
    private volatile boolean schemeLocked;

    private HttpUrl() {
    }

    public static HttpUrl parse(String url) {
        if (url == null) {
            return null;
        }
        String u = url.trim();
        HttpUrl h = new HttpUrl();
        if (u.startsWith("//")) {
            h.scheme = "http";
            u = u.substring(2);
        } else {
            int i = u.indexOf("://");
            if (i <= 0) {
                return null;
            }
            h.scheme = u.substring(0, i).toLowerCase();
            if (!h.scheme.equals("http") && !h.scheme.equals("https")) {
                return null;
            }
            u = u.substring(i + 3);
        }
        int end = u.length();
        for (int i = 0; i < u.length(); i++) {
            char c = u.charAt(i);
            if (c == '/' || c == '?' || c == '#') {
                end = i;
                break;
            }
        }
        String authority = u.substring(0, end);
        String rest = u.substring(end);
        int colon = authority.lastIndexOf(':');
        h.port = -1;
        if (colon > 0 && authority.indexOf(']') < colon) {
            try {
                h.port = Integer.parseInt(authority.substring(colon + 1));
            } catch (NumberFormatException e) {
                return null;
            }
            authority = authority.substring(0, colon);
        }
        if (authority.length() == 0) {
            return null;
        }
        h.host = authority;
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        int q = rest.indexOf('?');
        if (q >= 0) {
            h.query = rest.substring(q + 1);
            h.path = rest.substring(0, q);
        } else {
            h.path = rest;
        }
        h.build();
        return h;
    }

    private void build() {
        StringBuilder sb = new StringBuilder();
        sb.append(scheme).append("://").append(host);
        if (port > 0) {
            sb.append(':').append(port);
        }
        sb.append(path);
        simpleUrl = sb.toString();
        if (query != null) {
            sb.append('?').append(query);
        }
        url = sb.toString();
    }

    public String scheme() {
        return scheme;
    }

    public String host() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String path() {
        return path;
    }

    public String urlString() {
        return url;
    }

    public String simpleUrlString() {
        return simpleUrl;
    }

    public void setScheme(String s) {
        if (!schemeLocked && s != null) {
            scheme = s;
            build();
        }
    }

    public void lockScheme() {
        schemeLocked = true;
    }

    @Override
    public String toString() {
        return url;
    }
}
