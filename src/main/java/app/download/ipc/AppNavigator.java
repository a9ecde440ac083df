/*
 * Static helpers that build explicit Intents for the app's screens and start them from a Context,
 * Activity or Fragment the caller passes in. Most methods return at once on a null context-like
 * argument, fill the Intent with extras whose keys come from StringCrypto.decryptString, and start
 * the screen either directly or with startActivityForResult. Several helpers only forward to
 * others: both single-post openPostDetail forms, openInterestPostDetail, openPublishPage and
 * openPhotoPicker reuse the methods above them, and openHashTagPost chooses between
 * ActivityConfig's main venue and the private hashtag detail launcher. The class holds no fields,
 * so no state is shared between calls and no call order is needed. openWhiteComment alone may
 * postpone its launch until a runtime permission request is granted.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;

import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.activity.AboutMeActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.AboutPrivacyAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.BeginnerGuideAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CategoryDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CheckUpdatesAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.DiscussionDetailsAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.EditMessageAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.FeedbackAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.FullScreenGuideAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.GGResumeAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.HashTagPostDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthDetectionAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthGuideAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthResultAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.InsightReportAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.LengthSetAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.LoginActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseListActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MsgFollowerAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MsgFollowingAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MyCourseListActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MyFollowerAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MyFollowingAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationCommentActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationPermissionDialogAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationReceivedLikeAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.PillReminderAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.PillTypeAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.SettingAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.TopicsGuideActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.TopicsSelectedActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.UserHomeAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.ViewImageActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WebShopActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WeeklyReportAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteMultiPostAct;
import com.solberix.tracker.menstrual.cycle.cherry.photo.PhotoPickerActivity;
import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarPickerActivity;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Every method is static and the class keeps no fields, so callers use it without an instance and
 * each call stands on its own.
 */
public class AppNavigator {

    // ===== SETTINGS =====

    public static void openSettingsFromFragment(Context context, BaseFragment fragment) {
        // Both arguments are checked because the Intent is built from the context but started
        // through the fragment, which routes the launch via the fragment's host.
        if (context == null || fragment == null) return;
        Intent intent = new Intent(context, SettingAct.class);
        fragment.startActivity(intent);
    }

    // ===== NOTIFICATIONS =====
    public static void openNotificationList(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, NotificationActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such as
        // the application context; without it Android refuses such a start.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== COMMUNITY DETAIL =====
    // Opens the post detail for a result; requires an Activity
    public static void openCommunityDetailForResultWithPost(Activity activity, int newHot, int fromValue, int hashtag,
                                                        boolean toComment, Post post, int requestCode,
                                                        String keywords, String hashTag) {
        // An Activity is required because startActivityForResult exists only there; the answer
        // comes back to that activity's onActivityResult tagged with requestCode.
        if (activity == null) return;
        Intent intent = new Intent(activity, CommunityDetailAct.class);
        // The post extra is added only for a non-null post, so the screen finds no post extra when
        // null is passed.
        if (post != null) intent.putExtra(StringCrypto.decryptString(""), post);
        // Primitive and String values go in with their own types, so the receiving screen must
        // read them with matching getters (getIntExtra, getBooleanExtra, getStringExtra) or it
        // gets its default.
        intent.putExtra(StringCrypto.decryptString(""), newHot);
        intent.putExtra(StringCrypto.decryptString(""), fromValue);
        intent.putExtra(StringCrypto.decryptString(""), hashtag);
        intent.putExtra(StringCrypto.decryptString(""), toComment);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch as openCommunityDetailForResultWithPost but carrying a FeedItem2; the keywords
     * and hashTag extras are put in the other order, which changes nothing because extras are
     * looked up by key.
     */
    public static void openCommunityDetailForResultWithFeedItem(Activity activity, int newHot, int fromValue, int hashtag,
                                                        boolean toComment, FeedItem2 post, int requestCode,
                                                        String keywords, String hashTag) {
        if (activity == null) return;
        Intent intent = new Intent(activity, CommunityDetailAct.class);
        if (post != null) intent.putExtra(StringCrypto.decryptString(""), post);
        intent.putExtra(StringCrypto.decryptString(""), newHot);
        intent.putExtra(StringCrypto.decryptString(""), fromValue);
        intent.putExtra(StringCrypto.decryptString(""), hashtag);
        intent.putExtra(StringCrypto.decryptString(""), toComment);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the post screen from plain ids without waiting for a result; the comment id goes in
     * only when positive, so 0 or a negative id leaves that extra out.
     */
    public static void openCommunityDetailByIds(Activity activity, long postId, long commentId,
                                                 boolean toComment, String keywords, String hashTag) {
        if (activity == null) return;
        Intent intent = new Intent(activity, CommunityDetailAct.class);
        if (commentId > 0) intent.putExtra(StringCrypto.decryptString(""), commentId);
        intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), toComment);
        // These three int zeros and the true below are fixed values, not taken from the arguments;
        // the same pattern recurs in the other id-based launchers.
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        activity.startActivity(intent);
    }

    /**
     * The post id is added only when positive; for postId 0 the screen gets the fixed extras,
     * keywords, extra and hashTag but no id.
     */
    public static void openCommunityDetailByPostId(Activity activity, long postId,
                                                    String keywords, String hashTag, String extra) {
        if (activity == null) return;
        Intent intent = new Intent(activity, CommunityDetailAct.class);
        if (postId > 0) intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.putExtra(StringCrypto.decryptString(""), extra);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        activity.startActivity(intent);
    }

    /**
     * Both the id and the post object are optional: a positive id and a non-null post are each
     * added on their own, so either, both or neither may reach the screen.
     */
    public static void openCommunityDetailWithPost(Activity activity, Post post, long postId,
                                                    String keywords, String hashTag) {
        if (activity == null) return;
        Intent intent = new Intent(activity, CommunityDetailAct.class);
        if (postId > 0) intent.putExtra(StringCrypto.decryptString(""), postId);
        if (post != null) intent.putExtra(StringCrypto.decryptString(""), post);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        activity.startActivity(intent);
    }

    /**
     * Context-based variant for callers outside an Activity, hence NEW_TASK; both ids are guarded
     * with > 0, so postId 5 and commentId 0 sends only the post id.
     */
    public static void openCommunityDetailInNewTask(Context context, long postId,
                                                     String keywords, long commentId) {
        if (context == null) return;
        Intent intent = new Intent(context, CommunityDetailAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (postId > 0) intent.putExtra(StringCrypto.decryptString(""), postId);
        if (commentId > 0) intent.putExtra(StringCrypto.decryptString(""), commentId);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    /**
     * Same as openCommunityDetailInNewTask without any comment id.
     */
    public static void openCommunityDetailWithFlag(Context context, long postId, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, CommunityDetailAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (postId > 0) intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    /**
     * Differs from openCommunityDetailWithFlag in its second fixed int, which is 1 rather than 0,
     * and in the added hashTag; the flag is set mid-way, which is fine since flags only matter at
     * startActivity.
     */
    public static void openCommunityDetailWithIndex(Context context, long postId,
                                                     String keywords, String hashTag) {
        if (context == null) return;
        Intent intent = new Intent(context, CommunityDetailAct.class);
        if (postId > 0) intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), 1);
        intent.putExtra(StringCrypto.decryptString(""), 0);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    // ===== CATEGORY =====
    public static void openCategoryDetail(Context context, int id, String name, String hashTag) {
        if (context == null) return;
        Intent intent = new Intent(context, CategoryDetailAct.class);
        intent.putExtra(StringCrypto.decryptString(""), id);
        intent.putExtra(StringCrypto.decryptString(""), name);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        context.startActivity(intent);
    }

    // ===== COMMENTS =====
    public static void openWhiteCommentList(Activity activity, Post post, String commentId, String focusParam) {
        // The activity is used without a null guard, so callers must pass a live one.
        Intent intent = new Intent(activity, WhiteCommentListAct.class);
        intent.putExtra(StringCrypto.decryptString(""), post);
        intent.putExtra(StringCrypto.decryptString(""), commentId);
        intent.putExtra(StringCrypto.decryptString(""), focusParam);
        activity.startActivity(intent);
    }

    /**
     * Unlike the detail launchers, both ids and the notification id are stored even when zero.
     */
    public static void openWhiteCommentListForPost(Context context, long postId, long commentId, int notificationId) {
        if (context == null) return;
        Intent intent = new Intent(context, WhiteCommentListAct.class);
        intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), commentId);
        intent.putExtra(StringCrypto.decryptString(""), notificationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== WHITE POST =====
    public static void openWhiteMultiPost(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, WhiteMultiPostAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The initial text is stored even when null or empty; the screen then reads it as absent or
     * blank.
     */
    public static void openWhiteMultiPostWithText(Context context, String initialText) {
        if (context == null) return;
        Intent intent = new Intent(context, WhiteMultiPostAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), initialText);
        context.startActivity(intent);
    }

    /**
     * Result variant keyed by a TopicInfo; the answer returns to the activity's onActivityResult
     * under requestCode.
     */
    public static void openWhiteMultiPostForResultWithTopic(Activity activity, int requestCode, TopicInfo topicInfo, String keywords) {
        if (activity == null) return;
        Intent intent = new Intent(activity, WhiteMultiPostAct.class);
        intent.putExtra(StringCrypto.decryptString(""), topicInfo);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as openWhiteMultiPostForResultWithTopic but carrying a TopicPublisher.Tag in place of
     * the TopicInfo.
     */
    public static void openWhiteMultiPostForResultWithTag(Activity activity, int requestCode, TopicPublisher.Tag tag, String keywords) {
        if (activity == null) return;
        Intent intent = new Intent(activity, WhiteMultiPostAct.class);
        intent.putExtra(StringCrypto.decryptString(""), tag);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        activity.startActivityForResult(intent, requestCode);
    }

    // ===== PHOTO PICKER =====
    public static void openPhotoPickerForResult(Activity activity, int maxCount, int requestCode, String mNotificationId) {
        if (activity == null) return;
        Intent intent = new Intent(activity, PhotoPickerActivity.class);
        intent.putExtra(StringCrypto.decryptString(""), maxCount);
        intent.putExtra(StringCrypto.decryptString(""), mNotificationId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * No extras: the avatar picker needs only the request code to answer on.
     */
    public static void openAvatarPickerForResult(Activity activity, int requestCode) {
        if (activity == null) return;
        Intent intent = new Intent(activity, WhiteAvatarPickerActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    // ===== GG RESUME =====
    public static void openGgResume(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, GGResumeAct.class);
        // setFlags replaces all flags, but on a fresh Intent it has the same effect as addFlags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openGgResumeWithBundle(Context context, Bundle bundle) {
        if (context == null) return;
        Intent intent = new Intent(context, GGResumeAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The bundle is nested as a single Bundle extra rather than merged with putExtras, so the
        // screen must read it back with getBundleExtra.
        intent.putExtra(StringCrypto.decryptString(""), bundle);
        context.startActivity(intent);
    }

    // ===== HASH TAG POST =====
    public static void openHashTagPost(Context context, long topicId, String topicName, String hashTag) {
        // The && short-circuits, so isTargetTopic is consulted only when a config exists; without
        // one every topic takes the ordinary detail path.
        boolean isTargetTopic = ActivityConfig.getInstance().hasConfig()
                && ActivityConfig.getInstance().isTargetTopic(Long.valueOf(topicId));
        if (isTargetTopic) {
            // This branch uses none of context, topicName or hashTag; ActivityConfig decides how
            // the main venue opens.
            ActivityConfig.getInstance().openMainVenue(StringCrypto.decryptString(""));
        } else {
            // null is passed for the post, so the detail launcher leaves the post extra out.
            openHashTagPostDetail(context, topicId, null, topicName, hashTag);
        }
    }

    /**
     * Private launcher reached only through openHashTagPost; the post extra is optional and the
     * NEW_TASK flag lets a non-Activity context start it.
     */
    private static void openHashTagPostDetail(Context context, long topicId, Post post,
                                               String topicName, String hashTag) {
        if (context == null) return;
        Intent intent = new Intent(context, HashTagPostDetailAct.class);
        intent.putExtra(StringCrypto.decryptString(""), topicId);
        intent.putExtra(StringCrypto.decryptString(""), topicName);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        if (post != null) intent.putExtra(StringCrypto.decryptString(""), post);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== USER HOME =====
    public static void openUserHomeWithScore(Context context, long userId, float score, String keywords) {
        // The user id goes in as a long and the score as a float, so the screen must use
        // getLongExtra and getFloatExtra to see them.
        if (context == null) return;
        Intent intent = new Intent(context, UserHomeAct.class);
        intent.putExtra(StringCrypto.decryptString(""), userId);
        intent.putExtra(StringCrypto.decryptString(""), score);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as openUserHomeWithScore without the score, so the screen falls back to its own default
     * for it.
     */
    public static void openUserHome(Context context, long userId, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, UserHomeAct.class);
        intent.putExtra(StringCrypto.decryptString(""), userId);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== USER INFO =====
    public static void openMyProfile(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MyProfileAct.class);
        // No NEW_TASK flag is added, so the context is expected to be an Activity.
        context.startActivity(intent);
    }

    // ===== FOLLOW =====
    public static void openMyFollowers(Context context, long userId, boolean isMine) {
        // The user id is stored unconditionally, so 0 or a negative id reaches the screen as is.
        if (context == null) return;
        Intent intent = new Intent(context, MyFollowerAct.class);
        intent.putExtra(StringCrypto.decryptString(""), userId);
        context.startActivity(intent);
    }

    public static void openMyFollowings(Context context, long userId, boolean isMine) {
        if (context == null) return;
        Intent intent = new Intent(context, MyFollowingAct.class);
        intent.putExtra(StringCrypto.decryptString(""), userId);
        context.startActivity(intent);
    }

    /**
     * Opens the followers list from the message area; no user id is passed, unlike
     * openMyFollowers.
     */
    public static void openMsgFollowers(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MsgFollowerAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openMsgFollowings(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MsgFollowingAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== LENGTH SET =====
    public static void openLengthSet(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, LengthSetAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== RECORDS =====
    public static void openRecord(Context context, Calendar date, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, RecordAct.class);
        intent.putExtra(StringCrypto.decryptString(""), date);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== NOTIFICATIONS LIST =====
    public static void openReceivedLikeNotifications(Context context) {
        // Starts with NEW_TASK so it can be opened from a non-Activity context.
        if (context == null) return;
        Intent intent = new Intent(context, NotificationReceivedLikeAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openCommentNotifications(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, NotificationCommentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== CHECK UPDATES =====
    public static void openCheckUpdates(Context context, String keywords) {
        // No NEW_TASK flag here, so the context is expected to be an Activity.
        if (context == null) return;
        Intent intent = new Intent(context, CheckUpdatesAct.class);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    // ===== FULL SCREEN GUIDE =====
    public static void openFullScreenGuide(Context context, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, FullScreenGuideAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    // ===== INSIGHT REPORT =====
    public static void openInsightReport(Context context, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, InsightReportAct.class);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as openInsightReport plus a Calendar for the report date, sent through the Serializable
     * overload.
     */
    public static void openInsightReportForDate(Context context, Calendar date, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, InsightReportAct.class);
        intent.putExtra(StringCrypto.decryptString(""), date);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== SHARE =====
    public static void shareText(String text) {
        // Needs no context argument: it starts from AppContext.get(); the action, MIME type and
        // extra key all come from decrypted strings.
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType(StringCrypto.decryptString(""));
        intent.putExtra(StringCrypto.decryptString(""), text);
        // createChooser wraps the inner intent; the chooser needs its own NEW_TASK flag because it
        // is the intent actually started from the application context.
        Intent chooser = Intent.createChooser(intent, StringCrypto.decryptString(""));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.get().startActivity(chooser);
    }

    // ===== BEGINNER GUIDE =====
    public static void openBeginnerGuide(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, BeginnerGuideAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== IMAGE VIEWER =====
    public static void openImageViewer(Context context, ArrayList<String> urls, int position) {
        // Nothing opens for a null or empty list; position is not bounds-checked here, so a value
        // outside 0..size-1 is left to the viewer.
        if (context == null || urls == null || urls.size() == 0) return;
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), urls);
        intent.putExtra(StringCrypto.decryptString(""), position);
        context.startActivity(intent);
    }

    public static void openSingleImageViewer(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(context, ViewImageActivity.class);
        // A one-item list is built so the viewer gets the same list extra as openImageViewer; no
        // position extra is put, so the viewer uses its default.
        ArrayList<String> urls = new ArrayList<>(2);
        urls.add(url);
        intent.putExtra(StringCrypto.decryptString(""), urls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openImageViewerForResult(Activity activity, int position, int requestCode, String mNotificationId) {
        // The method returns without launching when mNotificationId is null or empty; otherwise
        // that string becomes the only entry of the list extra.
        if (activity == null || TextUtils.isEmpty(mNotificationId)) return;
        Intent intent = new Intent(activity, ViewImageActivity.class);
        intent.putExtra(StringCrypto.decryptString(""), position);
        ArrayList<String> urls = new ArrayList<>(2);
        urls.add(mNotificationId);
        intent.putExtra(StringCrypto.decryptString(""), urls);
        activity.startActivityForResult(intent, requestCode);
    }

    // ===== URL HELPERS =====
    public static void openUriInBrowser(Context context, String uri) {
        if (context == null) return;
        // Uri.parse does not validate the string, and startActivity is not wrapped here, so a URI
        // no app can handle throws ActivityNotFoundException to the caller.
        Uri uri2 = Uri.parse(uri);
        Intent intent = new Intent(StringCrypto.decryptString(""), uri2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== NOTIFICATION PERMISSION DIALOG =====
    public static void openNotificationPermissionDialog(Context context, int notificationId) {
        if (context == null) return;
        Intent intent = new Intent(context, NotificationPermissionDialogAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id travels as an int extra.
        intent.putExtra(StringCrypto.decryptString(""), notificationId);
        context.startActivity(intent);
    }

    // ===== PILL REMINDER =====
    public static void openPillReminder(Activity activity, String keywords) {
        // Guard written as an if-block; a null activity skips the launch just like the early
        // returns elsewhere.
        if (activity != null) {
            Intent intent = new Intent(activity, PillReminderAct.class);
            intent.putExtra(StringCrypto.decryptString(""), keywords);
            activity.startActivity(intent);
        }
    }

    // ===== EDIT MESSAGE =====
    public static void openEditMessageForResult(Activity activity, int requestCode) {
        // Result variant: the edited message comes back to onActivityResult under requestCode.
        if (activity != null) {
            Intent intent = new Intent(activity, EditMessageAct.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // ===== PILL TYPE =====
    public static void openPillTypeForResult(Activity activity, int requestCode) {
        if (activity != null) {
            Intent intent = new Intent(activity, PillTypeAct.class);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    // ===== MY COURSE LIST =====
    public static void openMyCourseList(Activity activity) {
        // One-line launcher with no extras; a null activity does nothing.
        if (activity != null) activity.startActivity(new Intent(activity, MyCourseListActivity.class));
    }

    // ===== MEDITATION =====
    public static void openMeditationCourseContent(Activity activity, DataItem hashTag, String keywords) {
        // No null guard: activity must be non-null; the DataItem parameter named hashTag is stored
        // as the course item.
        Intent intent = new Intent(activity, MeditationCourseContentAct.class);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        activity.startActivity(intent);
    }

    public static void openMeditationCourseList(Activity activity, String id) {
        // No null guard, so the activity must be non-null; the id goes in as a String.
        Intent intent = new Intent(activity, MeditationCourseListActivity.class);
        intent.putExtra(StringCrypto.decryptString(""), id);
        activity.startActivity(intent);
    }

    public static void openMeditationMediaPlay(Activity activity, long postId,
                                                ArrayList<AudioItem> audioList, int position, String keywords) {
        Intent intent = new Intent(activity, MeditationMediaPlayAct.class);
        intent.putExtra(StringCrypto.decryptString(""), postId);
        // The list goes in through the Serializable overload, so every AudioItem in it must be
        // serializable or marshalling the intent fails at launch.
        intent.putExtra(StringCrypto.decryptString(""), audioList);
        intent.putExtra(StringCrypto.decryptString(""), position);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        activity.startActivity(intent);
    }

    /**
     * Unlike the guarded id launchers above, both ids are stored even when zero or negative, and
     * no fixed int extras are set.
     */
    public static void openCommunityDetailNewTaskWithIds(Context context, long postId, long commentId, String keywords) {
        if (context == null) return;
        Intent intent = new Intent();
        // setClass on an empty Intent targets the screen exactly as the two-argument constructor
        // does.
        intent.setClass(context, CommunityDetailAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), commentId);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    public static void openCommunityDetailNewTaskWithPost(Context context, long postId, Post post, String keywords) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, CommunityDetailAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), post);
        // Two separate true booleans are stored under two decrypted keys.
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    // ===== WEB SHOP =====
    public static void openWebShop(Context context, String url) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, WebShopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The URL is forwarded unchecked; null or empty strings still open the shop screen.
        intent.putExtra(StringCrypto.decryptString(""), url);
        context.startActivity(intent);
    }

    // ===== TOPICS SELECTED =====
    public static void openTopicsSelected(Context context, String keywords) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, TopicsSelectedActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NEW_TASK lets this start from a non-Activity context.
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        context.startActivity(intent);
    }

    // ===== WEEKLY REPORT =====
    public static void openWeeklyReport(Activity activity, String keywords) {
        if (activity != null) {
            Intent intent = new Intent(activity, WeeklyReportAct.class);
            intent.putExtra(StringCrypto.decryptString(""), keywords);
            activity.startActivity(intent);
        }
    }

    /**
     * Context variant of openWeeklyReport; NEW_TASK is added because the context may not be an
     * Activity.
     */
    public static void openWeeklyReportNewTask(Context context, String keywords) {
        if (context != null) {
            Intent intent = new Intent(context, WeeklyReportAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringCrypto.decryptString(""), keywords);
            context.startActivity(intent);
        }
    }

    // ===== TOPICS GUIDE =====
    public static void openTopicsGuideFromFragment(Fragment fragment, Context context) {
        // Only the fragment is checked; context supplies the package for the explicit component
        // and must be non-null.
        if (fragment == null) return;
        fragment.startActivity(new Intent(context, TopicsGuideActivity.class));
    }

    public static void openUrlFromFragment(Fragment fragment, String url, String source) {
        if (fragment == null || TextUtils.isEmpty(url)) return;
        // When UriHandler.handleUri returns true it has taken the URL itself, so no browser intent
        // is built; an empty URL returns even before that.
        if (UriHandler.handleUri(url)) return;

        try {
            // WebViewUtils.addParams appends source under a decrypted parameter name before
            // parsing, so the opened page sees where the link came from.
            Uri uri = Uri.parse(WebViewUtils.addParams(url, StringCrypto.decryptString(""), source));
            Intent intent = new Intent(StringCrypto.decryptString(""), uri);
            fragment.startActivity(intent);
        } catch (Exception e) {
            // Any exception from building or starting the intent, including no matching app, is
            // reported through ErrorReporter2 and not rethrown.
            ErrorReporter2.report(e);
        }
    }

    /**
     * Context form of openUrlFromFragment with the same order: empty check, UriHandler, then the
     * parameterised intent, plus NEW_TASK for non-Activity contexts.
     */
    public static void openUrl(Context context, String url, String source) {
        if (context == null || TextUtils.isEmpty(url)) return;
        if (UriHandler.handleUri(url)) return;

        try {
            Uri uri = Uri.parse(WebViewUtils.addParams(url, StringCrypto.decryptString(""), source));
            Intent intent = new Intent(StringCrypto.decryptString(""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * The post, the comment and the hashtag are put as given; a null context skips the launch.
     */
    public static void openSecondaryComment(Context context, Post articleDetails, Comment comment, String hashTag) {
        if (context != null) {
            Intent intent = new Intent(context, SecondaryCommentActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringCrypto.decryptString(""), articleDetails);
            intent.putExtra(StringCrypto.decryptString(""), comment);
            intent.putExtra(StringCrypto.decryptString(""), hashTag);
            context.startActivity(intent);
        }
    }

    /**
     * Both ids are stored without a range check.
     */
    public static void openDiscussionDetails(Context context, long postId, long commentId, String hashTag) {
        if (context == null) return;
        Intent intent = new Intent();
        intent.setClass(context, DiscussionDetailsAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), postId);
        intent.putExtra(StringCrypto.decryptString(""), commentId);
        intent.putExtra(StringCrypto.decryptString(""), hashTag);
        context.startActivity(intent);
    }

    public static void openFeedback(Context context, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, FeedbackAct.class);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Started without NEW_TASK, so an Activity is required.
     */
    public static void openModeSelect(Activity activity, String keywords) {
        if (activity == null) return;
        Intent intent = new Intent(activity, ModeSelectActivity.class);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        activity.startActivity(intent);
    }

    // ===== ABOUT PRIVACY =====
    public static void openAboutPrivacy(Context context) {
        // NEW_TASK lets this start from a non-Activity context.
        if (context == null) return;
        Intent intent = new Intent(context, AboutPrivacyAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== COMMENT =====
    /** Does nothing. */
    public static void noOp(Context context) {}

    /**
     * Builds a CommentDraft from the optional parent comment and post, then starts the comment
     * screen, possibly only after a permission grant; activity is final so the lambdas can capture
     * it.
     */
    public static void openWhiteComment(final Activity activity, boolean anonymous, Comment parent,
                                         Post post, String keywords, String draftKey) {
        if (activity == null) return;
        String[] permissions = {
            StringCrypto.decryptString(""),
            StringCrypto.decryptString("")
        };
        Intent intent = new Intent(activity, WhiteCommentAct.class);
        WhiteCommentAct.CommentDraft draftObj = new WhiteCommentAct.CommentDraft();
        draftObj.setAnonymous(anonymous);
        // Reply-anonymous is true only when a parent exists and its getAnonymous() is 1; a null
        // parent gives false.
        draftObj.setReplyAnonymous(parent != null && parent.getAnonymous() == 1);
        if (post != null) {
            // Missing post or parent turn into sentinels: postId -1, targetUserId -1, targetName
            // null and commentId 0, e.g. a new top-level comment with no post yields (-1, -1,
            // null, 0).
            draftObj.setPostId(post.getPostId());
        } else {
            draftObj.setPostId(-1L);
        }
        if (parent != null) {
            draftObj.setTargetUserId(parent.getUserId());
        } else {
            draftObj.setTargetUserId(-1L);
        }
        draftObj.setTargetName(parent != null ? parent.getName() : null);
        // The keywords argument becomes the draft's comment text.
        draftObj.setCommentText(keywords);
        if (parent != null) {
            draftObj.setCommentId(parent.getCommentId());
        } else {
            draftObj.setCommentId(0L);
        }
        if (post != null) {
            // The relate type is set only for a non-null post, otherwise the draft keeps its own
            // default.
            draftObj.setRelateType(post.rValue);
        }
        intent.putExtra(StringCrypto.decryptString(""), draftObj);
        intent.putExtra(StringCrypto.decryptString(""), draftKey);
        // Runtime permissions exist only from API 23 (M); on older versions they are granted at
        // install time, so the check is skipped and the screen opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must already be held; if either is missing the request path below
            // is taken.
            boolean allGranted = NotificationUtils.hasPermission(activity, permissions[0])
                    && NotificationUtils.hasPermission(activity, permissions[1]);
            if (!allGranted) {
                // onGranted starts the screen only after the grant arrives; on denial an error is
                // logged and nothing opens.
                PermissionRequest2.with(activity).permission(permissions)
                        .onGranted(data -> activity.startActivity(intent))
                        .onDenied(data -> Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("")))
                        .start();
                // The return stops the unconditional start below, which would otherwise open the
                // screen without waiting for the grant or open it twice.
                return;
            }
        }
        activity.startActivity(intent);
    }

    // ===== APP SETTINGS =====
    public static void openAppSettingsDetails(Context context) {
        // There is no null guard; a null context or a missing settings handler ends in the catch
        // and is reported instead of thrown.
        try {
            Intent intent = new Intent();
            intent.setAction(StringCrypto.decryptString(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The data URI is a decrypted prefix followed by this app's package name, so the
            // opened settings page is this app's own.
            intent.setData(Uri.parse(StringCrypto.decryptString("") + context.getPackageName()));
            context.startActivity(intent);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    // ===== LOGIN =====
    public static void openLogin(Context context, String topicName) {
        if (context == null) return;
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The topic name is forwarded so the login screen receives it as an extra.
        intent.putExtra(StringCrypto.decryptString(""), topicName);
        context.startActivity(intent);
    }

    // ===== ABOUT ME =====
    public static void openAboutMe(Fragment fragment) {
        if (fragment == null) return;
        // The component is built from the fragment's own context, so no separate context argument
        // is needed.
        Intent intent = new Intent(fragment.getContext(), AboutMeActivity.class);
        fragment.startActivity(intent);
    }

    // ===== HEALTH =====

    public static void openHealthDetection(Context context, String value, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, HealthDetectionAct.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        // The value argument is put twice, each time under the key that a separate decryptString
        // call returns.
        intent.putExtra(StringCrypto.decryptString(""), value);
        intent.putExtra(StringCrypto.decryptString(""), value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openHealthGuide(Context context, String value, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, HealthGuideAct.class);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.putExtra(StringCrypto.decryptString(""), value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Marked only after startActivity returns, so a failed launch that throws leaves the
        // rating prompt unmarked.
        AppPrefs.markRatingPrompted();
    }

    /**
     * The result object is put as given; the screen reads it back alongside value and keywords.
     */
    public static void openHealthResult(Context context, app.download.ipc.core.HealthResultData result, String value, String keywords) {
        if (context == null) return;
        Intent intent = new Intent(context, HealthResultAct.class);
        intent.putExtra(StringCrypto.decryptString(""), keywords);
        intent.putExtra(StringCrypto.decryptString(""), result);
        intent.putExtra(StringCrypto.decryptString(""), value);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ===== POST DETAIL (from the inbox) =====
    public static void openPostDetail(Activity activity, long postId, String source) {
        // Only the post id is put, with no range check and none of the fixed extras the other
        // detail launchers add.
        if (activity == null) return;
        Intent intent = new Intent(activity, CommunityDetailAct.class);
        intent.putExtra(StringCrypto.decryptString(""), postId);
        activity.startActivity(intent);
    }

    /** A post of a list: the post page, handed the post. */
    public static void openPostDetail(Activity activity, Post post, String source, String hashTag) {
        // The post must be non-null: its id is read here before openCommunityDetailWithPost's own
        // null handling; source is passed as that method's keywords.
        openCommunityDetailWithPost(activity, post, post.getPostId(), source, hashTag);
    }

    /** A post of an interest group: the same post page. */
    public static void openInterestPostDetail(Activity activity, long postId, long interestId, String source) {
        // Delegates to the id-only openPostDetail, so the screen receives just the post id.
        openPostDetail(activity, postId, source);
    }

    /** The community's posts (all categories). */
    public static void openCommunity(Activity activity, String source) {
        if (activity == null) return;
        Intent intent = new Intent(activity, CategoryDetailAct.class);
        // Unlike the other launchers this uses the key constant CategoryDetailAct declares,
        // storing id 0.
        intent.putExtra(CategoryDetailAct.EXTRA_ID, 0);
        activity.startActivity(intent);
    }

    /** Writing a new post. */
    public static void openPublishPage(Context context, String source) {
        // Delegates to openWhiteMultiPost, which returns on a null context and adds NEW_TASK.
        openWhiteMultiPost(context);
    }

    /** Picking a new avatar; the screen answers the request with result 1 once the avatar is set. */
    public static void openPhotoPicker(Activity activity, int requestCode) {
        // Delegates to openAvatarPickerForResult, which returns on a null activity.
        openAvatarPickerForResult(activity, requestCode);
    }
}
