/*
 * Handles broadcast intents for reminders and notification taps. Each recognised action is first
 * turned into an index, and the index then runs a fixed sequence of scheduling, navigation and
 * event-logging calls. The lookup switches on the action's hash code and confirms the match with
 * equals, so only an exact string match selects an index. Most branches record events through
 * PromoTracker, NotificationScheduler or SessionReporter after acting, and several open screens
 * through AppNavigator, MainActivity or the welcome activity. An optional string extra and an
 * optional Calendar extra are read from the intent and passed on to the logging and report-opening
 * calls.
 */
package com.solberix.tracker.menstrual.cycle.cherry.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WelcomeCherryActivity;

import java.util.Calendar;

import app.download.ipc.AppNavigator;
import app.download.ipc.AppPrefs;
import app.download.ipc.core.CommunityNotifier;
import app.download.ipc.DateUtil;
import app.download.ipc.NotificationScheduler;
import app.download.ipc.PromoTracker;
import app.download.ipc.SessionReporter;
import app.download.ipc.StringCrypto;
import app.download.ipc.SystemInfoUtil;

public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Extra key from which index 7 reads a serialized Calendar.
     */
    public static final String CALENDAR_EXTRA_KEY = StringCrypto.decryptString("");

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and the receiver does nothing else.
        if(intent == null) {
            return;
        }
        String action = intent.getAction();
        // Read before dispatch and passed as the message argument of logEventWithMessage for
        // indices 4 to 7; it is null when the extra is absent.
        String type = intent.getStringExtra(StringCrypto.decryptString(""));
        // Without an action nothing runs, even when the intent carries extras.
        if(action != null) {
            // Map the action to an index first, then dispatch on the index.
            int actionIndex = -1;
            // If an action's hash matches a case but the string differs, the equals check fails
            // and the index stays -1. That index reaches the default branch and does nothing.
            switch (action.hashCode()) {
                case -2014107659:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 10;
                    }
                    break;
                case -1850812161:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 5;
                    }
                    break;
                case -1456245549:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 0;
                    }
                    break;
                case -929580510:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 11;
                    }
                    break;
                case -500918394:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 4;
                    }
                    break;
                case -320705716:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 9;
                    }
                    break;
                case 226403724:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 2;
                    }
                    break;
                case 737281734:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 7;
                    }
                    break;
                case 1585335577:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 12;
                    }
                    break;
                case 1639111442:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 6;
                    }
                    break;
                case 1648589765:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 8;
                    }
                    break;
                case 2088740709:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 1;
                    }
                    break;
                case 2097212818:
                    if (action.equals(StringCrypto.decryptString(""))) {
                        actionIndex = 3;
                    }
                    break;
                default:
                    break;
            }
            switch (actionIndex) {
                // Indices 0, 1 and 2 share one path: the action string is logged, then the alarms
                // are set up again through initAlarms.
                case 0:
                case 1:
                case 2:
                    NotificationScheduler.logReminderEvent(context, action);
                    NotificationScheduler.initAlarms(context);
                    break;
                // Tracks the event, posts the reminder notification, then reports a text event, in
                // that order.
                case 3:
                    PromoTracker.trackEvent(StringCrypto.decryptString(""));
                    NotificationScheduler.showRemindNotification(context);
                    SessionReporter.sendText(StringCrypto.decryptString(""));
                    break;
                // Indices 4, 5 and 6 follow the same pattern: open the welcome screen, track an
                // event, then log a message that carries the type extra.
                case 4:
                    startWelcomeActivity(context);
                    PromoTracker.trackEvent(StringCrypto.decryptString(""));
                    NotificationScheduler.logEventWithMessage(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), type);
                    break;
                case 5:
                    startWelcomeActivity(context);
                    PromoTracker.trackEvent(StringCrypto.decryptString(""));
                    NotificationScheduler.logEventWithMessage(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), type);
                    break;
                case 6:
                    startWelcomeActivity(context);
                    PromoTracker.trackEvent(StringCrypto.decryptString(""));
                    NotificationScheduler.logEventWithMessage(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), type);
                    break;
                case 7: {
                    // The extra is cast to Calendar. When it is missing, the insight report opens
                    // without a date.
                    Calendar calendar = (Calendar) intent.getSerializableExtra(CALENDAR_EXTRA_KEY);
                    if(calendar != null) {
                        AppNavigator.openInsightReportForDate(context, calendar, StringCrypto.decryptString(""));
                    } else {
                        AppNavigator.openInsightReport(context, StringCrypto.decryptString(""));
                    }
                    PromoTracker.trackEventWithParam(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    NotificationScheduler.logEventWithMessage(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), type);
                    break;
                }
                // Logs a fixed message, reopens the main screen with its tab reset, then sends
                // optional fields in which two values are empty.
                case 8:
                    NotificationScheduler.logEventWithMessage(StringCrypto.decryptString(""),
                            StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    MainActivity.startWithTabReset(context, StringCrypto.decryptString(""));
                    SessionReporter.sendOptionalFields(StringCrypto.decryptString(""), "",
                            StringCrypto.decryptString(""), "");
                    break;
                // Indices 9 and 11 only post a notification: the morning one here and the close
                // one further down.
                case 9:
                    NotificationScheduler.showMorningNotification(context);
                    break;
                case 10:
                    // The record screen opens for the start of today. A second screen follows,
                    // chosen by AppPrefs.isRatingPrompted: the detection screen when it is true,
                    // the guide screen when it is false.
                    AppNavigator.openRecord(context, DateUtil.getTodayStart(), StringCrypto.decryptString(""));

                    if(AppPrefs.isRatingPrompted()) {
                        AppNavigator.openHealthDetection(context, StringCrypto.decryptString(""), "");
                    } else {
                        AppNavigator.openHealthGuide(context, StringCrypto.decryptString(""), "");
                    }
                    break;
                case 11:
                    NotificationScheduler.showCloseNotification(context);
                    break;
                case 12:
                    // Long.parseLong throws NumberFormatException when getSdkTag is not a plain
                    // number. That exception leaves onReceive before onOpened is called.
                    AppNavigator.openCommunityDetailWithFlag(context,
                            Long.parseLong(SystemInfoUtil.getSdkTag()),
                            StringCrypto.decryptString(""));
                    CommunityNotifier.INSTANCE.onOpened();
                    break;
                default:
                    break;
            }
        }
    }

    private void startWelcomeActivity(Context context) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a Context that
        // is not an Activity, such as the one a receiver gets.
        Intent intent1 = new Intent(context, WelcomeCherryActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
    }
}
