/*
 * Holds one activity configuration for the whole app, loaded from the config API. It answers UI
 * questions about that configuration: image URLs, feature switches, target topics, the main venue
 * link and the banner height. fetchConfig clears the stored response and requests fresh JSON. It
 * parses the JSON as a list, keeps only the first element, then posts an OperatingEvent so
 * listeners can read it again. Each getter checks every nesting level for null and falls back to
 * null, false or -1, so callers get a defined answer before the first fetch, during one, and after
 * a failed one.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ActivityConfig {
    /**
     * 下标0：评论图标
     */
    public static final int PIC_COMMENT_INDEX = 0;
    /**
     * 下标1：动态按钮
     */
    public static final int PIC_FEEDS_BUTTON_INDEX = 1;
    /**
     * 下标2：悬浮按钮
     */
    public static final int PIC_FLOATING_BUTTON_INDEX = 2;
    /**
     * 下标3：首页背景
     */
    public static final int PIC_HOME_BACKGROUND_INDEX = 3;
    /**
     * 下标4：点赞淡化态
     */
    public static final int PIC_FADED_NORMAL_LIKE_INDEX = 4;
    /**
     * 下标5：点赞普通态
     */
    public static final int PIC_NORMAL_LIKE_INDEX = 5;
    /**
     * 下标6：点赞点击态
     */
    public static final int PIC_PRESSED_LIKE_INDEX = 6;
    /**
     * 下标7：分享图标
     */
    public static final int PIC_SHARE_INDEX = 7;
    /**
     * 下标8：用户头像
     */
    public static final int PIC_USER_HEADER_INDEX = 8;
    /**
     * 下标9：话题 banner
     */
    public static final int PIC_TOPIC_BANNER_INDEX = 9;
    /**
     * 下标10：发帖按钮
     */
    public static final int PIC_POSTING_INDEX = 10;
    /**
     * 下标11：动态页节日图片
     */
    public static final int PIC_FEEDS_FESTIVAL_INDEX = 11;
    /**
     * Created lazily in getInstance; every caller shares this object and its config.
     */
    private static ActivityConfig instance;
    /**
     * Parsed response, or null when nothing is loaded; the getters read it and the fetchConfig
     * callback replaces it.
     */
    private ActivityResponse config;

    private ActivityConfig() {
    }

    public static ActivityConfig getInstance() {
        if (instance == null) {
            instance = new ActivityConfig();
        }
        return instance;
    }

    /**
     * Because config is cleared before the request, hasConfig returns false and every getter
     * returns its fallback until a successful response arrives; a failed request leaves it null
     * until the next successful fetch.
     */
    public void fetchConfig() {
        config = null;
        ServiceLocator.getInstance().getConfigApi().loadConfig(System.currentTimeMillis(), new ResultCallback5<String>() {
            @Override
            public void onSuccess(String result) {
                if (result != null) {
                    try {
                        Gson gs = new Gson();
                        List<ActivityResponse> list = gs.fromJson(result, new TypeToken<ArrayList<ActivityResponse>>() {
                        }.getType());
                        // A null result or an empty array leaves config null and posts no event; a
                        // response holding two objects keeps only the first.
                        if (list != null && !list.isEmpty()) {
                            config = list.get(0);
                            OperatingEvent event = new OperatingEvent();
                            EventBus.getInstance().post(event);
                        }
                    } catch (Exception e) {
                        // Any exception here resets config to null, including one thrown while
                        // posting the event after config was assigned.
                        config = null;
                        ErrorReporter2.report(e);
                    }
                }
            }

            @Override
            public void onFailure(RequestFailException cause) {
                ErrorReporter2.report(cause);
            }
        });
    }

    /**
     * Compares key against decrypted constants in order; the first equal branch picks the selected
     * or unselected URL by isChecked. An unmatched key or a missing picMap gives null, and key
     * must be non-null once a map is loaded, since equals is called on it.
     */
    public String getPicUrlByKey(String key, boolean isChecked) {
        if (config != null && config.config != null && config.config.picMap != null) {
            ActivityResponse.ActivityConfig.PicMap config1 = config.config.picMap;
            if (key.equals(StringCrypto.decryptString(""))) {
                return isChecked ? config1.todaySel : config1.todayUnsel;
            } else if (key.equals(StringCrypto.decryptString(""))) {
                return isChecked ? config1.calSel : config1.calUnsel;
            } else if (key.equals(StringCrypto.decryptString(""))) {
                return isChecked ? config1.topicSel : config1.topicUnsel;
            } else if (key.equals(StringCrypto.decryptString(""))) {
                return isChecked ? config1.meSel : config1.meUnsel;
            }
        }
        return null;
    }

    public boolean isTargetTopic(Long topicId) {
        if (config != null && config.config != null && config.config.targetTopicIds != null) {
            return config.config.targetTopicIds.contains(topicId);
        }
        return false;
    }

    /**
     * Returns true at the first element of topics found in targetTopicIds; no loaded list, or a
     * null topics argument, gives false.
     */
    public boolean hasTargetTopic(List<Long> topics) {
        if (config == null || config.config == null || config.config.targetTopicIds == null || topics == null) {
            return false;
        }
        for (Long id : topics) {
            if (config.config.targetTopicIds.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scans ids for one equal to the loaded activityId; null or empty ids, or no config, give
     * false.
     */
    public boolean containsActivity(List<Long> ids) {
        if (ids != null && !ids.isEmpty() && config != null) {
            for (Long id : ids) {
                if (id == config.activityId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a PIC_ index constant to its URL in picMap; an index with no case, such as 12 or -1,
     * falls through to null, as does a missing picMap.
     */
    public String getPicUrl(int index) {
        if (config != null && config.config != null) {
            ActivityResponse.ActivityConfig.PicMap config1 = config.config.picMap;
            if (config1 != null) {
                switch (index) {
                    case PIC_COMMENT_INDEX:
                        return config1.comment;
                    case PIC_FEEDS_BUTTON_INDEX:
                        return config1.feedsButton;
                    case PIC_FLOATING_BUTTON_INDEX:
                        return config1.floatingButton;
                    case PIC_HOME_BACKGROUND_INDEX:
                        return config1.homeBackground;
                    case PIC_FADED_NORMAL_LIKE_INDEX:
                        return config1.fadedNormalLike;
                    case PIC_NORMAL_LIKE_INDEX:
                        return config1.normalLike;
                    case PIC_PRESSED_LIKE_INDEX:
                        return config1.pressedLike;
                    case PIC_SHARE_INDEX:
                        return config1.share;
                    case PIC_USER_HEADER_INDEX:
                        return config1.userHeader;
                    case PIC_POSTING_INDEX:
                        return config1.posting;
                    case PIC_TOPIC_BANNER_INDEX:
                        return config1.topicBanner;
                    case PIC_FEEDS_FESTIVAL_INDEX:
                        return config1.feedsFestivalImageUrl;
                }
            }
        }
        return null;
    }

    public String getActivityName() {
        if (config != null) {
            return config.name;
        }
        return null;
    }

    public long getActivityId() {
        if (config != null) {
            return config.activityId;
        }
        return -1;
    }

    public String getMainVenueUrl() {
        if (config != null && config.config != null) {
            return config.config.mainVenueUrl;
        }
        return null;
    }

    /**
     * True when both the response and its inner config are present; picMap, boolMap or
     * targetTopicIds may still be null.
     */
    public boolean hasConfig() {
        return config != null && config.config != null;
    }

    /**
     * Reuses the PIC_ constants as keys into boolMap; only the feeds button, floating button and
     * topic banner indices have flags. Every other index, or a missing boolMap, reads as disabled.
     */
    public boolean isBoolEnabled(int index) {
        if (config != null && config.config != null && config.config.boolMap != null) {
            switch (index) {
                case PIC_FEEDS_BUTTON_INDEX:
                    return config.config.boolMap.feedsButton;
                case PIC_FLOATING_BUTTON_INDEX:
                    return config.config.boolMap.floatingButton;

                case PIC_TOPIC_BANNER_INDEX:
                    return config.config.boolMap.topicBanner;
            }
        }
        return false;
    }

    /**
     * 打开主会场
     */
    public void openMainVenue(String title) {
        // Reads through the singleton, which is this same object since the constructor is private.
        String url = ActivityConfig.getInstance().getMainVenueUrl();
        if (!TextUtils.isEmpty(url)) {
            // An empty or missing URL opens nothing; otherwise a decrypted prefix is prepended
            // when the URL does not already start with it, and the result opens with the given
            // title.
            if (!url.startsWith(StringCrypto.decryptString(""))) {
                url = StringCrypto.decryptString("") + url;
            }
            AppNavigator.openUrl(AppContext.getContext(), url, title);
        }
    }

    /**
     * Returns the pixel size of 20 dp only when density is exactly 2.0 and screen width exactly
     * 720; density 3.0 at width 1080, for example, takes the 26 dp branch.
     */
    public int getBannerHeight() {
        float density = AppContext.getContext().getResources().getDisplayMetrics().density;
        int window = DisplayUtil.getScreenWidth(AppContext.getContext());
        if (density == 2 && window == 720) {
            return DensityUtils2.dpToPx(20);
        }
        return DensityUtils2.dpToPx(26);
    }

}
