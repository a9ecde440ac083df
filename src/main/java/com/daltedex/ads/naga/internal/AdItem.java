package com.daltedex.ads.naga.internal;

public class AdItem {
    public String title;
    public String description;
    public String url;
    public int type;
    public AdCreative button;
    public KeywordList tracking;
    public long timestamp;
    public double score;
    public ImageInfo image;
    public ConfigNode extras;

    public int status;
}
