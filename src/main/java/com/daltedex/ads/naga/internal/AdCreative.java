package com.daltedex.ads.naga.internal;

import java.util.List;

/**
 * The creative of one naga ad: what it shows (texts, image, video, html), where a tap leads
 * (landing page, deep link, app download) and the urls told of each step.
 */
public class AdCreative {
    /** 1 = text button, 3 = app or landing page, 4 = link (video). */
    public int type;
    /** 1 = video, 3 = image, 4 = player. */
    public int format;
    public int templateId;
    public String templateName;
    public int layout;
    public int style;

    public String title;
    public String subtitle;
    public String description;
    public String buttonText;
    public String brandName;
    public String source;
    public String backup;
    public float rating;
    public float aspectRatio;
    public String backgroundColor;

    public String imageUrl;
    public String image;
    public String iconUrl;
    public String videoUrl;
    public String html;
    public VideoInfo video;

    public String landingUrl;
    public String clickUrl;
    public String content;
    public int autoPlay;
    public String deepLink;
    public String schemeUrl;
    public String packageName;
    public String downloadUrl;
    public String md5;
    public int version;

    public TextBundle text;
    public AdLink link;

    public List<String> impressionUrls;
    public List<String> exposureUrls;
    public List<String> clickUrls;
    public List<String> trackingUrls;
    public List<String> viewTrackingUrls;
    public List<String> downloadUrls;
    public List<String> downloadTrackingUrls;
    public List<String> installUrls;
    public List<String> installTrackingUrls;
    public List<String> openUrls;
    public List<String> pauseUrls;
    public List<String> resumeUrls;
    public List<String> finishUrls;

    public int rewardCount;
    public String rewardName;
    public int rewardAmount;
    public String rewardType;
    public int retries;

    /** The video of a video ad and the urls told at each point of its playback. */
    public static class VideoInfo {
        public String mediaUrl;
        public String videoUrl;
        public String imageUrl;
        public int duration;
        public List<String> startUrls;
        public List<String> firstQuartileUrls;
        public List<String> midpointUrls;
        public List<String> thirdQuartileUrls;
        public List<String> completeUrls;
        public List<String> pausedUrls;
        public List<String> resumedUrls;
    }
}
