package com.daltedex.ads.naga.internal;

import java.util.List;

/**
 * Where an ad's link leads (a url or an app) and the urls told when it is started, succeeds,
 * fails, is closed or shared.
 */
public class AdLink {
    public int type;
    public String url;
    public String packageName;
    /** Seconds before the video can be skipped; -1 when it cannot. */
    public int skipDelay;
    public List<String> trackUrls;
    public List<String> startUrls;
    public List<String> successUrls;
    public List<String> failUrls;
    public List<String> closeUrls;
    public List<String> shareUrls;
    public List<String> extraUrls;
}
