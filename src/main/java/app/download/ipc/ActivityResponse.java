package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 活动response
 */

public class ActivityResponse implements Serializable {

    /**
     * 活动id
     */
    @SerializedName("activity_id")
    public int activityId;
    /**
     * 活动name
     */
    @SerializedName("name")
    public String name;

    @SerializedName("config")
    public ActivityConfig config;


    /**
     * 活动配置
     */
    public static class ActivityConfig implements Serializable {
        @SerializedName("bool_map")
        public BoolMap boolMap;
        @SerializedName("main_venue_url")
        public String mainVenueUrl;
        @SerializedName("activity_topics")
        public List<ActivityTopic> activityTopics;
        @SerializedName("pic_map")
        public PicMap picMap;
        @SerializedName("target_topic_ids")
        public List<Long> targetTopicIds;

        public static class ActivityTopic implements Serializable {
            @SerializedName("name")
            public String name;
            @SerializedName("topic")
            public long topic;

        }

        public static class PicMap implements Serializable {
            /**
             * 首页背景
             */
            @SerializedName("home_background")
            public String homeBackground;
            /**
             * 底部tab日历
             */
            @SerializedName("cal_unsel")
            public String calUnsel;
            /**
             * 底部tab日历
             */
            @SerializedName("cal_sel")
            public String calSel;
            /**
             * 底部tab今日
             */
            @SerializedName("today_unsel")
            public String todayUnsel;
            /**
             * 底部tab今日
             */
            @SerializedName("today_sel")
            public String todaySel;
            /**
             * 底部tab话题
             */
            @SerializedName("topic_unsel")
            public String topicUnsel;
            /**
             * 底部tab话题
             */
            @SerializedName("topic_sel")
            public String topicSel;
            /**
             * 底部tab个人中心
             */
            @SerializedName("me_unsel")
            public String meUnsel;
            /**
             * 底部tab个人中心
             */
            @SerializedName("me_sel")
            public String meSel;
            /**
             * 用户头部
             */
            @SerializedName("user_header")
            public String userHeader;
            /**
             * feeds悬浮按钮
             */
            @SerializedName("floating_button")
            public String floatingButton;
            /**
             * feeds节日图片
             */
            @SerializedName("feeds_festival_image_url")
            public String feedsFestivalImageUrl;
            /**
             * 话题页banner
             */
            @SerializedName("topic_banner")
            public String topicBanner;
            /**
             * feeds按钮
             */
            @SerializedName("feeds_button")
            public String feedsButton;
            /**
             * 点赞 正常默认
             */
            @SerializedName("normal_like")
            public String normalLike;
            /**
             * 点赞 灰色
             */
            @SerializedName("faded_normal_like")
            public String fadedNormalLike;
            /**
             * 点赞 已点赞
             */
            @SerializedName("pressed_like")
            public String pressedLike;
            /**
             *评论
             */
            @SerializedName("comment")
            public String comment;
            /**
             *分享
             */
            @SerializedName("share")
            public String share;
            /**
             *发布
             */
            @SerializedName("posting")
            public String posting;
        }


        public static class BoolMap implements Serializable {
            /**
             * 是否有悬浮按钮
             */
            @SerializedName("floating_button")
            public boolean floatingButton;
            /**
             * 是否有feeds按钮
             */
            @SerializedName("feeds_button")
            public boolean feedsButton;
            /**
             * 是否有话题banner
             */
            @SerializedName("topic_banner")
            public boolean topicBanner;
        }

    }

}
