/*
 * Gson model for an operating campaign: an id and name plus a nested config holding topic lists, a
 * main venue string, and two maps keyed by UI element. PicMapBean holds a string for each element,
 * and BoolMapBean holds a flag for three of the same keys. Every nested class implements
 * Serializable so that the whole bean can be serialized together.
 */
package com.solberix.tracker.menstrual.cycle.cherry.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OperatingActivityBean implements Serializable {

    /**
     * Keys absent from the JSON leave fields at Java defaults: 0 for activityId, and null for name
     * and config. Callers therefore need to check config for null before reading its nested
     * fields.
     */
    @SerializedName("activity_id")
    public int activityId;
    @SerializedName("name")
    public String name;
    @SerializedName("config")
    public ConfigBean config;

    public static class ConfigBean implements Serializable {
        @SerializedName("activity_topics")
        public List<ActivityTopicsBean> activityTopics;
        @SerializedName("main_venue_url")
        public String mainVenueUrl;
        /**
         * Topic ids are parsed as Long, so JSON numbers beyond the int range still fit.
         */
        @SerializedName("target_topic_ids")
        public List<Long> targetTopicIds;
        @SerializedName("pic_map")
        public PicMapBean picMap;
        @SerializedName("bool_map")
        public BoolMapBean boolMap;

        /**
         * Each entry pairs a name with a topic id held as a long.
         */
        public static class ActivityTopicsBean implements Serializable {
            @SerializedName("name")
            public String name;
            @SerializedName("topic")
            public long topic;
        }

        /**
         * Each field maps one snake_case JSON key inside pic_map; a key missing there leaves its
         * field null.
         */
        public static class PicMapBean implements Serializable {

            @SerializedName("home_background")
            public String homeBackground;

            @SerializedName("floating_button")
            public String floatingButton;


            @SerializedName("feeds_button")
            public String feedsButton;

            @SerializedName("topic_banner")
            public String topicBanner;

            @SerializedName("user_header")
            public String userHeader;

            @SerializedName("topic_unsel")
            public String topicUnsel;

            @SerializedName("topic_sel")
            public String topicSel;

            @SerializedName("me_unsel")
            public String meUnsel;

            @SerializedName("me_sel")
            public String meSel;

            @SerializedName("posting")
            public String posting;

            @SerializedName("cal_unsel")
            public String calUnsel;

            @SerializedName("cal_sel")
            public String calSel;

            @SerializedName("today_unsel")
            public String todayUnsel;

            @SerializedName("today_sel")
            public String todaySel;

            @SerializedName("share")
            public String share;

            @SerializedName("feeds_festival_image_url")
            public String feedsFestivalImageUrl;

            @SerializedName("normal_like")
            public String normalLike;

            @SerializedName("faded_normal_like")
            public String fadedNormalLike;

            @SerializedName("pressed_like")
            public String pressedLike;

            @SerializedName("comment")
            public String comment;
        }

        /**
         * The flags reuse three keys from PicMapBean (floating_button, feeds_button,
         * topic_banner); any key missing from bool_map reads as false.
         */
        public static class BoolMapBean implements Serializable {
            @SerializedName("floating_button")
            public boolean floatingButton;

            @SerializedName("feeds_button")
            public boolean feedsButton;

            @SerializedName("topic_banner")
            public boolean topicBanner;
        }
    }
}
