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

    /** The ad's size in dp, for the formats that are not full screen. */
    public AdSize size = new AdSize();

    public static class AdSize {
        public float width;
        public float height;
    }
}
