/*
 * Runs on its own thread, checks whether a push message can be acted on, and then hands it to
 * NotificationSender with the given URI. The message's action type picks the precondition: one
 * type needs the target package installed, another needs a browser, and the rest pass. For one
 * action type, hasLaunchError also builds the launch intent and requires it to resolve to an
 * exported activity whose permission is acceptable.
 */
package com.huawei.hms.support.api.push.notification;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.log.Logger;

import app.download.ipc.StringCrypto;

import com.huawei.hms.support.api.push.message.PushMessageConfig;
import com.huawei.hms.support.api.push.util.PackageUtils;

public class PushTask extends Thread {

	private Context context;

	private PushMessageConfig pushMessage;

	private String uri;

	public PushTask(Context ct, PushMessageConfig pushMsg, String uri) {
		this.context = ct;
		this.pushMessage = pushMsg;
		this.uri = uri;
	}

	@Override
	public void run() {
		Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

		// This catch wraps the whole sequence, so an exception in a check or in sending is logged
		// and the message is dropped.
		try {
			// 根据拉起条件判断是否执行拉起处理。
			if (!checkLaunchConditions(context)) {
				return;
			}

			// 启动中是否有错误。

			if (hasLaunchError(context, pushMessage)) {
				return;
			}

			NotificationSender.sendNotification(context, pushMessage, uri);

		} catch (Exception e1) {
			Logger.error(StringCrypto.decryptString(""), e1.toString());
		}
	}

	// 检查启动条件。

	public boolean checkLaunchConditions(Context context) {
		// Whether the application is installed.
		if (StringCrypto.decryptString("").equals(pushMessage.getActionType())) {
			return checkAppInstalled(context);
		}

		// If the device is available browser.
		else if (StringCrypto.decryptString("").equals(pushMessage.getActionType())) {
			return checkAppAvailable(context);
		}

		// Other types do not need to check
		else {
			return true;
		}
	}

	// 判断应用是否有被安装。
	public boolean checkAppInstalled(Context context) {
		if (!PackageUtils.isAppInstalled(context, pushMessage.getAppPackageUrl())) {
			return false;
		}
		return true;
	}

	// 判断设备是否有可用的浏览器
	public boolean checkAppAvailable(Context context) {
		if (!PackageUtils.hasWebBrowser(context)) {
			return false;
		}
		return true;
	}

	// 处理推送消息是否有错误
	public boolean hasLaunchError(Context context, PushMessageConfig pushMessage) {
		boolean hasError = false;
		// Both checks run even after the first fails; a null intent also makes
		// isReceiverAccessible return false, so both messages are logged.
		if (StringCrypto.decryptString("").equals(pushMessage.getActionType())) {
			Intent intent = buildLaunchIntent(context, pushMessage);
			// 如果Intent为空，说明无法构建拉起应用的Intent
			if (null == intent) {
				Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
				hasError = true;
			}
			if (!PackageUtils.isReceiverAccessible(context, intent)) {
				Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
				hasError = true;
			}
		}
		return hasError;
	}

	// 构建Intent
	private static Intent buildLaunchIntent(Context context, PushMessageConfig pushMessage) {
		if (null == pushMessage) {

			return null;
		}

		// 根据包名获取Intent。
		Intent i = PackageUtils.getLaunchIntent(context, pushMessage.getAppPackageUrl());

		// 如果intent里面存在。
		if (null != pushMessage.getIntentAction()) {
			// Intent.parseUri can throw the checked URISyntaxException, which the second handler
			// catches; after either failure the package's launch intent is kept.
			try {
				// 生成Intent对象
				Intent targetIntent = Intent.parseUri(pushMessage.getIntentAction(), 0);
				// Clearing the selector and pinning the package stop the parsed intent from
				// resolving into another app, and the mask removes the read, write, persistable
				// and prefix URI grant flags the URI string may carry.
				targetIntent.setSelector(null);
				targetIntent.setPackage(pushMessage.getAppPackageUrl());
				targetIntent.setFlags(targetIntent.getFlags()
						& ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
								| Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
				Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + targetIntent.toURI());

				// 判断Intent是否存在。
				if (PackageUtils.isIntentHandledByPackage(context, pushMessage.getAppPackageUrl(), targetIntent)) {
					i = targetIntent;
				}
			} catch (RuntimeException e) {
				Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			} catch (Exception e2) {
				Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			}
		} else
		// 构造Intent
		{
			if (null != pushMessage.getClickUrl()) {
				// The click URL is passed as the intent's action string, not as its data.
				Intent urlIntent = new Intent(pushMessage.getClickUrl());
				if (PackageUtils.isIntentHandledByPackage(context, pushMessage.getAppPackageUrl(), urlIntent)) {
					i = urlIntent;
				}
			}

			// 设置包名
			i.setPackage(pushMessage.getAppPackageUrl());
		}

		return i;
	}
}
