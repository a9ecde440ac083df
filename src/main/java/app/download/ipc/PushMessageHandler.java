/*
 * Routes a tapped push notification to screens according to its type string. handleMessage
 * switches on the type's hash code and confirms the exact string with equals. Each matched branch
 * launches MainActivity on a tab, and most then open a detail or list screen using ids parsed from
 * the bundle. A hash that matches no case, a failed equals check, or any exception inside the try
 * all end in the same fallback MainActivity launch. getTag builds the tag string passed to several
 * AppNavigator openers.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.PeriodReportAct;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the screen that matches the type of a tapped push notification.
 */
public final class PushMessageHandler {

    /**
     * The single shared instance; the private constructor keeps other code from creating more.
     */
    public static final PushMessageHandler INSTANCE = new PushMessageHandler();

    private PushMessageHandler() {
    }

    /**
     * The bundle's extras are read as strings and parsed to int or long where a branch needs
     * numbers.
     */
    public final void handleMessage(@NonNull String ntType,
                                    @NonNull Context ctx,
                                    @NonNull Bundle bundle) {
        // These checks run before the try, so a null argument throws to the caller instead of
        // reaching the fallback launch.
        Intrinsics.checkNotNullParameter(ntType, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(ctx, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(bundle, StringCrypto.decryptString(""));

        try {
            // The hash code picks a case and equals confirms it. A different type with the same
            // hash fails equals, breaks out of the switch and gets the fallback launch.
            switch (ntType.hashCode()) {
                case -1865329855:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        // A missing or non-numeric count throws NumberFormatException. The outer
                        // catch handles it by launching the fallback tab.
                        int noStar = Integer.parseInt(bundle.getString(StringCrypto.decryptString("")));
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        // A count of 1 opens one user's home with a score of -1.0, and more than 1
                        // opens the followers list. A count of 0 or less leaves only the tab
                        // launch.
                        if (1 == noStar) {
                            AppNavigator.openUserHomeWithScore(ctx,
                                    Long.parseLong(bundle.getString(StringCrypto.decryptString(""))), -1.0F, getTag());
                        } else if (noStar > 1) {
                            AppNavigator.openMsgFollowers(ctx);
                        }
                        return;
                    }
                    break;

                case -1615434243:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case -1398478918:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        // Both extras are checked non-null and then parsed. If either step fails,
                        // control reaches the outer catch after MainActivity has already been
                        // launched once.
                        String pid = bundle.getString(StringCrypto.decryptString(""));
                        String likeFlag = bundle.getString(StringCrypto.decryptString(""));
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        Preconditions2.checkNotNullValue(pid, StringCrypto.decryptString(""));
                        long pidVal = Long.parseLong(pid);
                        Preconditions2.checkNotNullValue(likeFlag, StringCrypto.decryptString(""));
                        AppNavigator.openCommunityDetailNewTaskWithIds(ctx, pidVal, Long.parseLong(likeFlag), getTag());
                        return;
                    }
                    break;

                case -1328634269:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        // This branch has its own catch: a bad number is reported to
                        // ErrorReporter2 before the tab opens, unlike the outer catch, which
                        // reports nothing.
                        try {
                            String pid = bundle.getString(StringCrypto.decryptString(""));
                            String unreadCount = bundle.getString(StringCrypto.decryptString(""));
                            // A post id above zero goes through startFromNotification. An empty,
                            // zero or negative id only opens the tab.
                            if (!TextUtils.isEmpty(pid) && Long.parseLong(pid) > 0) {
                                MainActivity.startFromNotification(ctx, StringCrypto.decryptString(""), false);
                                // With an unread count, the post opens with the index variant;
                                // otherwise it opens with the flag variant.
                                if (!TextUtils.isEmpty(unreadCount)) {
                                    AppNavigator.openCommunityDetailWithIndex(ctx, Long.parseLong(pid), unreadCount, getTag());
                                } else {
                                    AppNavigator.openCommunityDetailWithFlag(ctx, Long.parseLong(pid), getTag());
                                }
                            } else {
                                MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                            }
                        } catch (NumberFormatException e) {
                            ErrorReporter2.report(e);
                            MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        }
                        return;
                    }
                    break;

                case -1300583649:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        AppNavigator.openInsightReport(ctx, StringCrypto.decryptString(""));
                        return;
                    }
                    break;

                case -1234530813:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        AppNavigator.noOp(ctx);
                        return;
                    }
                    break;

                case -1152748137:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case -814336522:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        AppNavigator.openReceivedLikeNotifications(ctx);
                        return;
                    }
                    break;

                case -582334135:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        // A count of 1 opens the post and then its comment list, using the parsed
                        // comment id and like count. More than 1 opens the received-like
                        // notifications.
                        int noLk = Integer.parseInt(bundle.getString(StringCrypto.decryptString("")));
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        if (1 == noLk) {
                            long pid3 = Long.parseLong(bundle.getString(StringCrypto.decryptString("")));
                            long cid3 = Long.parseLong(bundle.getString(StringCrypto.decryptString("")));
                            int likeCounts = Integer.parseInt(bundle.getString(StringCrypto.decryptString("")));
                            AppNavigator.openCommunityDetailWithFlag(ctx, pid3, getTag());
                            AppNavigator.openWhiteCommentListForPost(ctx, pid3, cid3, likeCounts);
                        } else if (noLk > 1) {
                            AppNavigator.openReceivedLikeNotifications(ctx);
                        }
                        return;
                    }
                    break;

                case -536146126:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case -282166429:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        // PeriodReportAct is started directly with an explicit Intent rather than
                        // through AppNavigator.
                        ctx.startActivity(new Intent(ctx, PeriodReportAct.class));
                        return;
                    }
                    break;

                case 2336663:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case 2358989:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case 79563591:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case 130144219:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case 509351639:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                // Two hash codes share this body, which accepts either of two type strings.
                case 945924013:
                case 1561203218:
                    if (ntType.equals(StringCrypto.decryptString("")) || ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        // The count is parsed after the tab launch. A bad value therefore leaves
                        // MainActivity started once here and again in the outer catch.
                        int n = Integer.parseInt(bundle.getString(StringCrypto.decryptString("")));
                        // A count of 1 opens the post and then its comment list at the parsed page
                        // index. More than 1 opens the notification list.
                        if (1 == n) {
                            long pid2 = Long.parseLong(bundle.getString(StringCrypto.decryptString("")));
                            long cid = Long.parseLong(bundle.getString(StringCrypto.decryptString("")));
                            int pageIndex = Integer.parseInt(bundle.getString(StringCrypto.decryptString("")));
                            AppNavigator.openCommunityDetailWithFlag(ctx, pid2, getTag());
                            AppNavigator.openWhiteCommentListForPost(ctx, pid2, cid, pageIndex);
                        } else if (n > 1) {
                            AppNavigator.openNotificationList(ctx);
                        }
                        return;
                    }
                    break;

                case 1041201766:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        try {
                            // The same key is read twice. A null value skips parsing and only
                            // opens the tab, as does a topic id of zero or less.
                            if (bundle.getString(StringCrypto.decryptString("")) != null) {
                                long topicId = Long.parseLong(bundle.getString(StringCrypto.decryptString("")));
                                if (topicId > 0) {
                                    MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                                    AppNavigator.openHashTagPost(ctx, topicId,
                                            StringCrypto.decryptString(""),
                                            StringCrypto.decryptString(""));
                                } else {
                                    MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                                }
                            } else {
                                MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                            }
                        } catch (NumberFormatException e) {
                            MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                            ErrorReporter2.report(e);
                        }
                        return;
                    }
                    break;

                case 1093971472:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        // Opens the record screen for the current moment, then logs a PromoTracker
                        // event with one parameter.
                        AppNavigator.openRecord(ctx, Calendar.getInstance(), StringCrypto.decryptString(""));
                        Map<String, String> param = new HashMap<>();
                        param.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        PromoTracker.logEvent(StringCrypto.decryptString(""), param);
                        return;
                    }
                    break;

                case 1193459896:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        // The only branch that calls startWithTabReset instead of startWithTab.
                        MainActivity.startWithTabReset(ctx, StringCrypto.decryptString(""));
                        return;
                    }
                    break;

                case 1668381247:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case 1685528098:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                case 1814468934:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        // The discussion id and the second value are checked non-null and then
                        // parsed, in the same pattern as the post branch above.
                        String did = bundle.getString(StringCrypto.decryptString(""));
                        String t = bundle.getString(StringCrypto.decryptString(""));
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        Preconditions2.checkNotNullValue(did, StringCrypto.decryptString(""));
                        long discussionIdVal = Long.parseLong(did);
                        Preconditions2.checkNotNullValue(t, StringCrypto.decryptString(""));
                        AppNavigator.openDiscussionDetails(ctx, discussionIdVal, Long.parseLong(t), getTag());
                        return;
                    }
                    break;

                case 2079338417:
                    if (ntType.equals(StringCrypto.decryptString(""))) {
                        MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
                        return;
                    }
                    break;

                default:
                    break;
            }
            // Unknown notification type
            MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
        } catch (Exception e) {
            // Any failure in a branch, including parse errors, ends here with the fallback tab
            // launch. The exception is not reported.
            MainActivity.startWithTab(ctx, StringCrypto.decryptString(""), false);
        }
    }

    @NonNull
    public final String getTag() {
        // Joins three decrypted parts with DelimitedStringList; the result is the tag handed to
        // the detail openers above.
        String tag = DelimitedStringList.joinArray(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        Preconditions2.checkNotNullValue(tag, StringCrypto.decryptString(""));
        return tag;
    }
}
