package app.download.ipc;

import anet.channel.request.BodyEntry;

import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * 网络请求的对象
 */
public interface NetworkRequest {
    public String getBizId();
    public String getUrl();
    public void setBizId(String bizId);
    public void setUrlString(String url);
    public void setParams(List<Param> params);
    public void setHeaders(List<HeaderPair> headers);
    public List<Param> getParams();
	public HeaderPair[] getHeaderValues(String name);
	public boolean isFollowRedirects();
	public void setFollowRedirects(boolean redirect);
	public int getRetryTimes();
	public void setRetryTimes(int retryTimes);
    public void setBodyEntry(BodyEntry bodyEntry);
    public BodyEntry getBodyEntry();
    public int getPriority();
    public String getMethod();
    public void setMethod(String method);
    public Map<String, String> getExtras();
    public void putExtra(String name, String value);
    @Deprecated
    public URI getUri();
    @Deprecated
    public void setUri(URI uri);
    public String getCharset();
    public void setCharset(String charset);
    public List<HeaderPair> getHeaderList();
    public void addHeaderPair(HeaderPair header);
    public void appendHeaderPair(HeaderPair header);
    
    @Deprecated
    public URL getUrl2();
    @Deprecated
    public boolean isRedirectAllowed();
    @Deprecated
    public void setAllowRedirect(boolean redirect);
    @Deprecated
    public void setWriter(ChunkWriter writer);
    @Deprecated
    public ChunkWriter getWriter();
    @Deprecated
    public void setPriority(int priority);

    void setReadTimeout(int timeout);
    
    public void setConnectTimeout(int connectTimeout);
    
    public int getConnectTimeoutValue();
    
    public void addHeader(String key, String value);
    
    public String getContentType();

    public String getHeader(String name);
}
