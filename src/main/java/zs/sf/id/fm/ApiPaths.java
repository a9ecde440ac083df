package zs.sf.id.fm;

/**
 * The paths of the community server's calls, each named after its call.
 */
public final class ApiPaths {

    // account
    public static final String SEND_CODE = "/account/send_code";
    public static final String LOGIN_BY_CODE = "/account/login";
    public static final String SOCIAL_LOGIN = "/account/social_login";
    public static final String LOGIN_USER_INFO = "/account/login_user_info";
    public static final String MODIFY_INVITATION_CODE = "/account/modify_invitation_code";
    // users
    public static final String USER_INFO = "/user/info";
    public static final String USER_DETAIL_INFO = "/user/detail";
    public static final String MODIFY_USER_INFO = "/user/modify";
    public static final String USER_FOCUS_STATUS = "/user/focus_status";
    public static final String IDENTITY_VERIFY = "/user/identity_verify";
    public static final String FOLLOW = "/follow/add";
    public static final String UNFOLLOW = "/follow/remove";
    public static final String FOLLOWERS = "/follow/followers";
    public static final String FOLLOWING = "/follow/following";
    // posts
    public static final String FEED = "/post/feed";
    public static final String POST_LIST = "/post/list";
    public static final String USER_POSTS = "/post/user_posts";
    public static final String POST_DETAIL = "/post/detail";
    public static final String PUBLISH = "/post/publish";
    public static final String UPLOAD_IMAGE = "/post/upload_image";
    public static final String DELETE_POST = "/post/delete";
    public static final String REPORT_POST = "/post/report";
    public static final String BLOCK_POST = "/post/block";
    public static final String LIKE_POST = "/post/like";
    public static final String UNLIKE_POST = "/post/unlike";
    public static final String VOTE = "/post/vote";
    // comments
    public static final String COMMENT_LIST = "/comment/list";
    public static final String ADD_COMMENT = "/comment/add";
    public static final String LIKE_COMMENT = "/comment/like";
    public static final String UNLIKE_COMMENT = "/comment/unlike";
    // topics
    public static final String TOPIC_LIST = "/topic/list";
    public static final String TOPIC_POSTS = "/topic/posts";
    public static final String INTEREST_LIST = "/interest/list";
    public static final String INTEREST_UPDATE = "/interest/update";
    // inbox
    public static final String RECEIVED_LIKES = "/notify/likes";
    public static final String RECEIVED_COMMENTS = "/notify/comments";
    // courses
    public static final String COURSE_LIST = "/course/list";
    public static final String COURSE_DETAIL = "/course/detail";
    public static final String COURSE_SUBSCRIBE = "/course/subscribe";
    // records, reports, config, shop, tasks
    public static final String CYCLE_EVENTS = "/record/cycle_events";
    public static final String DAILY_RECORDS = "/record/daily";
    public static final String ANSWER_ITEMS = "/record/answer_items";
    public static final String RECORD_REPORT = "/report/record";
    public static final String REPORT_STATUS = "/report/status";
    public static final String FEED_CONFIG = "/config/feed";
    public static final String ACTIVITY_CONFIG = "/config/activity";
    public static final String RISK_INFO = "/config/risk";
    public static final String BANNERS = "/banner/list";
    public static final String SHOP_LINK = "/shop/link";
    public static final String TASK_FINISH = "/task/finish";
    // coins and medals
    public static final String COIN_TREE_INFO = "/coin/tree_info";
    public static final String WATER_TREE = "/coin/water_tree";
    public static final String DIG_TREE = "/coin/dig_tree";
    public static final String COLLECT_FRAGMENT = "/coin/collect_fragment";
    public static final String FRAGMENT_LIST = "/coin/fragment_list";
    public static final String TREE_NODE_LIST = "/coin/tree_node_list";
    public static final String PICK_TREE_NODE_COIN = "/coin/pick_tree_node_coin";
    public static final String TRANSFER = "/coin/transfer";
    public static final String WEEKLY_CHECK = "/medal/weekly_check";
    public static final String WEEKLY_MEDAL_STATUS = "/medal/weekly_status";
    public static final String RECEIVE_WEEKLY_MEDAL = "/medal/receive_weekly";

    private static final ApiPaths INSTANCE = new ApiPaths();

    private ApiPaths() {
    }

    public static ApiPaths getInstance() {
        return INSTANCE;
    }

    public String getUserDetailInfoPath() {
        return USER_DETAIL_INFO;
    }

    public String getModifyUserInfoPath() {
        return MODIFY_USER_INFO;
    }

    public String getUserFocusStatusPath() {
        return USER_FOCUS_STATUS;
    }

    public String getIdentityVerifyPath() {
        return IDENTITY_VERIFY;
    }

    public String getWeeklyMedalStatusPath() {
        return WEEKLY_MEDAL_STATUS;
    }

    public String getReceiveWeeklyMedalPath() {
        return RECEIVE_WEEKLY_MEDAL;
    }

    public String getWeeklyCheckPath() {
        return WEEKLY_CHECK;
    }

    public String getTransferPath() {
        return TRANSFER;
    }

    public String getModifyInvitationCodePath() {
        return MODIFY_INVITATION_CODE;
    }

    public String getLoginUserInfoPath() {
        return LOGIN_USER_INFO;
    }

    public String getCoinTreeInfoPath() {
        return COIN_TREE_INFO;
    }

    public String getWaterTreePath() {
        return WATER_TREE;
    }

    public String getCollectFragmentPath() {
        return COLLECT_FRAGMENT;
    }

    public String getTreeNodeListPath() {
        return TREE_NODE_LIST;
    }

    public String getDigTreePath() {
        return DIG_TREE;
    }

    public String getPickTreeNodeCoinPath() {
        return PICK_TREE_NODE_COIN;
    }

    public String getFragmentListPath() {
        return FRAGMENT_LIST;
    }
}
