/*
 * Fills a given Notification.Builder with an inbox layout built from the push message's action
 * parameter, whose lines are joined by a fixed marker. The marker is replaced to form the ticker,
 * and before Jelly Bean that flattened text is the only content set. From Jelly Bean on, the text
 * is split into at most four inbox lines, or three when a subtitle takes the expanded title, and
 * non-empty label and target pairs become action buttons.
 */
package com.huawei.hms.support.api.push.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hms.support.log.Logger;

import app.download.ipc.StringCrypto;

import com.huawei.hms.support.api.push.message.PushMessageConfig;
import com.huawei.hms.support.api.push.util.PackageUtils;

public class InboxNotifier {
	
	// 构建收件箱样式的通知。

	public static void buildInboxNotification(Context context, Notification.Builder notification, int notifyId, Bitmap bitmap,
			PushMessageConfig message) {
		// 判断是否提前进行了推送消息的装配。
		if (null == message || null == message.getActionParam()) {

			Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			return;
		}

		// Only text that contains the marker is used; otherwise nothing is set, not even the
		// ticker.
		if (!TextUtils.isEmpty(message.getActionParam())
				&& message.getActionParam().contains(StringCrypto.decryptString(""))) {
			// 设置通知的滚动提示文字。
			notification.setTicker(message.getActionParam().replace(StringCrypto.decryptString(""), StringCrypto.decryptString("")));

			// 如果当前设备低于JB版本，只设置通知内容。
			if (!PackageUtils.isJellyBeanOrLater()) {
				notification.setContentText(
						message.getActionParam().replace(StringCrypto.decryptString(""), StringCrypto.decryptString("")));
				return;
			}

			notification.setLargeIcon(bitmap);

			notification.setContentTitle(NotificationViews.getTitle(context, message));

			Notification.InboxStyle nvs = new Notification.InboxStyle();

			String[] inboxLines = message.getActionParam().split(StringCrypto.decryptString(""));

			int lineCount = inboxLines.length;

			// For example, six split pieces show only the first four.
			if (lineCount > 4) {
				lineCount = 4;
			}

			if (!TextUtils.isEmpty(message.getSubtitle())) {
				// 展开状态要显示的副标题消息。
				nvs.setBigContentTitle(message.getSubtitle());

				// 通知状态副标题信息。
				notification.setContentText(message.getSubtitle());

				// A subtitle costs one line only when four would be shown, so four pieces become
				// three and fewer stay as they are.
				if (4 == lineCount) {
					lineCount--;
				}
			}

			for (int m = 0; m < lineCount; m++) {
				nvs.addLine(inboxLines[m]);
			}

			// 添加展开后的按钮
			if (message.getImageUrls() != null && message.getImageUrls().length > 0) {
				int length = message.getImageUrls().length;
				for (int i = 0; i < length; i++) {

					// The description array is read at the same index as the URL array, and a pair
					// is skipped when either entry is empty.
					if (!TextUtils.isEmpty(message.getImageUrls()[i]) && !TextUtils.isEmpty(message.getImageDescs()[i])) {
						// 添加展开后的按钮
						notification.addAction(0, message.getImageUrls()[i],
								NotificationViews.buildActionPendingIntent(context, notifyId, message.getImageDescs()[i]));
					}
				}
			}

			notification.setStyle(nvs);
		}

	}
}
