// Stand-in for the Huawei HMS push SDK type com.huawei.hms.support.api.push.notification.NotificationStyle: the notification styles by the ordinal the message carries (the same order as push.a.c.a: DEFAULT is 1, INBOX 4).
package com.huawei.hms.support.api.push.notification;

public enum NotificationStyle {
    ACTION_BUTTON, DEFAULT, ACTION_BUTTON_IMAGE, ACTION_BUTTON_LIST, INBOX, CUSTOM
}
