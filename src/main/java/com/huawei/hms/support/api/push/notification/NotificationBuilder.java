/*
 * Picks a notification style from the message's type code and applies it to the given
 * Notification.Builder. The inbox style is delegated to InboxNotifier, and the custom style sets a
 * RemoteViews layout whose resources are found by name at run time. Any other code leaves the
 * builder as passed, and the same builder object is returned so callers can keep chaining.
 */
package com.huawei.hms.support.api.push.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.huawei.hms.support.log.Logger;

import app.download.ipc.StringCrypto;

import com.huawei.hms.support.api.push.message.PushMessageConfig;
import com.huawei.hms.support.api.push.util.ResourceUtils;

public class NotificationBuilder {

	//
	// 构建自定义布局的通知视图。
	//
	private static RemoteViews buildRemoteViews(Context context, int notifyId, Bitmap bitmap, PushMessageConfig message) {

		// 按布局资源创建通知视图
		RemoteViews notiview = new RemoteViews(context.getPackageName(),
				ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString("")));

		// 获取图片内容。
		NotificationViews.setRemoteImage(context, bitmap, notiview);

		NotificationViews.setActionButton(context, notifyId, notiview, message);

		// Resource IDs come from ResourceUtils, which returns 0 when a name cannot be resolved.
		notiview.setTextViewText(ResourceUtils.getResourceIdByType(context, StringCrypto.decryptString("")),
				NotificationViews.getTitle(context, message));

		// 设置展开描述内容。
		notiview.setTextViewText(ResourceUtils.getResourceIdByType(context, StringCrypto.decryptString("")),
				message.getActionParam());

		return notiview;
	}

	//
	// 根据推送消息，构造Notification.Builder对象。
	//
	public static Notification.Builder buildNotification(Context context, Notification.Builder builder, int notifyId,
			PushMessageConfig message, Bitmap bitmap) {
		Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		// Null inputs return the builder unchanged, and the builder may itself be null.
		if (null == context || null == builder || null == message) {
			return builder;
		}

		NotificationStyle style = NotificationStyle.DEFAULT;

		// The type code is used as an ordinal of NotificationStyle; a code out of range, such as
		// -1, falls back to DEFAULT instead of throwing.
		if (message.getTypeCode() >= 0 && message.getTypeCode() < NotificationStyle.values().length) {
			style = NotificationStyle.values()[message.getTypeCode()];
		}

		switch (style) {
		case INBOX:
			InboxNotifier.buildInboxNotification(context, builder, notifyId, bitmap, message);
			break;
		case CUSTOM:
			RemoteViews nv = buildRemoteViews(context, notifyId, bitmap, message);
			builder.setContent(nv);
			break;
		default:
			break;
		}

		return builder;
	}
}
