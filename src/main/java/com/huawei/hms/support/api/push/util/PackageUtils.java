/*
 * Static helpers over PackageManager, AlarmManager and NotificationManager for the push code. They
 * read app labels and launch intents; check installs, intent handlers, browsers and activity
 * export; schedule and cancel delayed broadcasts; cancel notifications; and open a URI in a chosen
 * browser. Most of them catch and log exceptions and return null, false or 0 where a value is
 * expected. getDelayMillis turns a half-hour schedule string into a delay in milliseconds, the
 * unit that scheduleBroadcast takes.
 */
package com.huawei.hms.support.api.push.util;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.hms.support.log.Logger;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.download.ipc.StringCrypto;

public class PackageUtils {

	/**
	 * Gives null when the package is not found; only NameNotFoundException is caught.
	 */
	public static String getAppLabel(Context context, String packageName) {
		String appLabel = null;
		try {
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			appLabel = pm.getApplicationLabel(ai).toString();
		} catch (NameNotFoundException e) {
			Logger.info(StringCrypto.decryptString(""),
					StringCrypto.decryptString("") + packageName + StringCrypto.decryptString(""));
		}
		return appLabel;
	}

	/**
	 * Null when the package has no launcher activity or the lookup throws, so callers must check
	 * the result.
	 */
	public static Intent getLaunchIntent(Context context, String packageName) {

		Intent i = null;

		PackageManager packageManager = context.getPackageManager();

		try {
			i = packageManager.getLaunchIntentForPackage(packageName);

		} catch (Exception e) {
			Logger.warn(StringCrypto.decryptString(""), packageName + StringCrypto.decryptString(""));
		}

		return i;
	}

	/**
	 * Null or empty names give false at once, and any lookup failure, including an unknown
	 * package, also gives false.
	 */
	public static boolean isAppInstalled(Context context, String pkgName) {
		if (null == context || null == pkgName || "".equals(pkgName)) {
			return false;
		}

		try {
			ApplicationInfo app = context.getPackageManager().getApplicationInfo(pkgName,
					PackageManager.GET_UNINSTALLED_PACKAGES);

			if (null == app) {
				return false;
			} else {
				Logger.debug(StringCrypto.decryptString(""), pkgName + StringCrypto.decryptString(""));
				return true;

			}

		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * True as soon as any resolving activity belongs to packageName; a null packageName throws
	 * inside the try and so yields false.
	 */
	public static Boolean isIntentHandledByPackage(Context context, String packageName, Intent intent) {
		try {
			List<ResolveInfo> handledIntents = context.getPackageManager().queryIntentActivities(intent, 0);
			if ((handledIntents != null) && (handledIntents.size() > 0)) {
				final int count = handledIntents.size();
				for (int i = 0; i < count; i++) {
					if (handledIntents.get(i).activityInfo != null) {
						if (packageName.equals(handledIntents.get(i).activityInfo.applicationInfo.packageName)) {
							return true;
						}
					}
				}
			}
		} catch (Exception e) {
			Logger.debug(StringCrypto.decryptString(""), e.toString(), e);

		}
		return false;
	}

	/**
	 * True if at least one activity matches the fixed action, package and data; exceptions here
	 * are not caught.
	 */
	public static boolean hasWebBrowser(Context context) {
		List<ResolveInfo> resInfos = null;
		Intent intent = new Intent(StringCrypto.decryptString(""));
		intent.setPackage(StringCrypto.decryptString(""));
		intent.setData(Uri.fromParts(StringCrypto.decryptString(""), StringCrypto.decryptString(""), null));
		resInfos = context.getPackageManager().queryIntentActivities(intent, 0);

		if ((resInfos == null) || (resInfos.size() == 0)) {
			return false;
		}
		return true;
	}

	/**
	 * Determine if current device is honeycomb or later
	 * 
	 * 确定当前设备是否是A11.x以上版本。
	 * 
	 */
	public static boolean isHoneycombOrLater() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB;
	}

	/**
	 * Determine if current device has beyond the JB version
	 */
	public static boolean isJellyBeanOrLater() {
		return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
	}

	/**
	 * Gets the time to send the message
	 * 
	 * @param schedule
	 *            Scheduling information, one character per half hour
	 * @return Returns the millisecond delay time
	 */
	public static long getDelayMillis(String schedule) {
		try {
			if (null == schedule) {
				schedule = "";
			}

			Date d = new Date();
			// Slot index of the current half hour since midnight, 0 to 47; at 14:40 it is 14 * 2 +
			// 40 / 30 = 29.
			int current = d.getHours() * 2 + d.getMinutes() / 30;
			// Doubling the string lets the search run past midnight into the next day's slots.
			schedule += schedule;

			Logger.info(StringCrypto.decryptString(""),
					StringCrypto.decryptString("") + current + StringCrypto.decryptString("") + schedule + StringCrypto.decryptString("")
							+ schedule.length());

			for (int i = current; i < schedule.length(); i++) {
				if ( ('0' != schedule.charAt(i)) ) {
					// The delay reaches the start of slot i; at 14:40 with the first non-'0' at
					// slot 31 it is 30 min * 2 - 10 min = 50 minutes, 3000000 ms. When i equals
					// current the result is zero or negative and is clamped to 0, meaning now.
					long result = 30 * 60 * 1000 * (i - current) - d.getMinutes() % 30 * 60 * 1000;
					Logger.debug(StringCrypto.decryptString(""),
							StringCrypto.decryptString("") + current + StringCrypto.decryptString("") + i
									+ StringCrypto.decryptString("") + result);
					return (result >= 0) ? result : 0;
				}
			}

			// A null, empty or all-'0' schedule, or a current slot past the string's end, gives 0.
			return 0;
		} catch (Exception e) {
			Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
		}

		return 0;
	}

	/**
	 * Delay broadcast
	 * 
	 * @param context
	 *            The application Context
	 * @param intent
	 *            Broadcast Intent
	 * @param delayMillis
	 *            Delay broadcast start time millisecond unit
	 */
	@SuppressLint("TrulyRandom")
	public static void scheduleBroadcast(Context context, Intent intent, long delayMillis) {
		try {
			Logger.debug(StringCrypto.decryptString(""),
					StringCrypto.decryptString("") + intent.toURI() + StringCrypto.decryptString("") + delayMillis + StringCrypto.decryptString("") + context);

			AlarmManager am = (AlarmManager) (context.getSystemService(StringCrypto.decryptString("")));
			if (am != null) {
				// A random request code gives each call its own PendingIntent, so a later alarm
				// with an equal intent does not replace an earlier one. RTC_WAKEUP fires at
				// wall-clock time now plus delayMillis and wakes the device.
				PendingIntent pintent = PendingIntent.getBroadcast(context, new SecureRandom().nextInt(), intent, 0);
				am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pintent);
			}
		} catch (RuntimeException e) {
			Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		} catch (Exception e) {
			Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		}
	}

	public static boolean isMainApp(Context context) {
		// Compares the running app's package name with a fixed name.
		if (StringCrypto.decryptString("").equals(context.getPackageName())) {
			return true;
		}

		return false;
	}

	public static boolean isMainAppPackage(Context context) {
		if (StringCrypto.decryptString("").equals(context.getPackageName())) {
			return true;
		}

		return false;
	}

	public static boolean isReceiverAccessible(Context context, Intent intent) {
		// A null context or intent counts as not accessible.
		if (null == context) {
			Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			return false;
		}

		if (null == intent) {
			Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			return false;
		}

		List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent,
				PackageManager.GET_META_DATA | PackageManager.GET_DISABLED_COMPONENTS);

		if ((activities == null) || (activities.size() == 0)) {
			Logger.error(StringCrypto.decryptString(""),
					StringCrypto.decryptString(""));
			return false;

		} else {
			// Only the first resolved activity is judged: it must be exported and need either no
			// permission or one fixed permission.
			boolean isExported = activities.get(0).activityInfo.exported;

			Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + isExported);

			String permission = activities.get(0).activityInfo.permission;
			Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + permission);

			if (isExported) {
				if (TextUtils.isEmpty(permission)) {
					return true;
				} else {
					if (StringCrypto.decryptString("").equals(permission)) {
						return true;
					} else {
						return false;
					}
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * cancel notification
	 * 
	 * @param notifyId
	 */
	public static void cancelNotification(Context context, int notifyId) {
		if (null == context) {
			Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			return;
		}
		try {
			NotificationManager nm = (NotificationManager) context.getSystemService(StringCrypto.decryptString(""));
			if (nm != null) {
				nm.cancel(notifyId);
			}
		} catch (Exception e) {
			Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
		}
	}

	public static void cancelScheduledBroadcast(Context context, Intent intent) {
		try {
			AlarmManager am = (AlarmManager) (context.getSystemService(StringCrypto.decryptString("")));
			// The request code must equal the one used when the alarm was set: the extra plus 3,
			// or 0 without it. For example, an extra of 2 gives 5.
			int intentType = 0;
			if (intent.hasExtra(StringCrypto.decryptString(""))) {
				intentType = intent.getIntExtra(StringCrypto.decryptString(""), 0) + 3;
			}
			Logger.debug(StringCrypto.decryptString(""),
					StringCrypto.decryptString("") + intentType + StringCrypto.decryptString("") + intent.toURI());

			Intent i = new Intent(StringCrypto.decryptString(""));
			// The action, package and request code must match the scheduled PendingIntent for the
			// lookup to find it; flags are not part of that match.
			i.setPackage(context.getPackageName()).setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			// FLAG_NO_CREATE returns null when no matching PendingIntent exists, so nothing is
			// cancelled and none is created.
			PendingIntent pintent = PendingIntent.getBroadcast(context, intentType, i,
					PendingIntent.FLAG_NO_CREATE);

			if (pintent != null && am != null) {
				Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
				am.cancel(pintent);
			} else {
				Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			}
		} catch (Exception e) {
			Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
		}
	}

	public static void startActivityForUri(Context context, String uri) {

		if (TextUtils.isEmpty(uri)) {
			Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
			return;
		}

		try {
			Intent i = new Intent(StringCrypto.decryptString(""));
			i.setData(Uri.parse(uri));

			// NEW_TASK is needed to start an activity from a context that is not an activity.
			i.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);

			PackageManager pm = context.getPackageManager();

			List<ResolveInfo> browserList = pm.queryIntentActivities(i, 0);

			String realBroesr = null;

			String browser = null;
			// First choice is a browser that has a preferred-activity entry, as reported by
			// hasPreferredActivity.
			for (ResolveInfo broser : browserList) {
				browser = broser.activityInfo.packageName;
				if (hasPreferredActivity(context, browser)) {
					realBroesr = browser;

					break;
				}
			}

			// Otherwise a browser whose package equals a fixed name, ignoring case, is used; if
			// none matches, no package is set and the system resolves the intent.
			if (realBroesr == null) {
				String target = StringCrypto.decryptString("");
				for (ResolveInfo broser : browserList) {
					browser = broser.activityInfo.packageName;
					if (target.equalsIgnoreCase(browser)) {
						realBroesr = browser;
						break;
					}
				}
			}
			if (realBroesr != null) {
				i.setPackage(realBroesr);
			}

			context.startActivity(i);
		} catch (Exception e) {
			Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("")
					+ e.getMessage());
		}

	}

	// 判断该应用是否被设为首选的默认应用
	public static boolean hasPreferredActivity(Context context, String packageName) {
		List<IntentFilter> intents = new ArrayList<IntentFilter>();
		List<ComponentName> finalActivities = new ArrayList<ComponentName>();
		PackageManager pm = context.getPackageManager();
		// Fills finalActivities with the preferred activities registered for packageName; a single
		// entry is enough for true.
		pm.getPreferredActivities(intents, finalActivities, packageName);
		return finalActivities.size() > 0;
	}

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
			'E', 'F' };

}
