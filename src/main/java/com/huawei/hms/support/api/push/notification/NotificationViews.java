/*
 * Fills parts of a RemoteViews notification layout: the large image, an optional action button,
 * and the title text. setRemoteImage shows the given bitmap or, without one, an app icon found
 * through the application icon, a name lookup and then the platform default. setActionButton shows
 * a button for three action-button styles and wires it to a broadcast from
 * buildActionPendingIntent. View ids are resolved by decoded names through ResourceUtils.
 */
package com.huawei.hms.support.api.push.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.huawei.hms.support.api.push.message.PushMessageConfig;
import com.huawei.hms.support.api.push.util.PackageUtils;
import com.huawei.hms.support.api.push.impl.util.ResourceUtils;
import com.huawei.hms.support.log.Logger;

import java.security.SecureRandom;
import java.util.Date;

import app.download.ipc.StringCrypto;

public class NotificationViews {
    public static void setRemoteImage(Context context, Bitmap largeBitmap, RemoteViews contentView) {
        if (context == null || contentView == null) {
            return;
        }
        // When isHoneycombOrLater is false, the views are left unchanged.
        if (!PackageUtils.isHoneycombOrLater()) {
            return;
        }
        if (largeBitmap == null) {
            // no bitmap: show the application icon
            int icon = context.getApplicationInfo().icon;
            if (icon == 0) {
                icon = context.getResources().getIdentifier(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                if (icon == 0) {
                    icon = android.R.drawable.sym_def_app_icon;
                }
            }
            contentView.setImageViewResource(ResourceUtils.getResourceId(context, StringCrypto.decryptString(""), StringCrypto.decryptString("")), icon);
        } else {
            contentView.setImageViewBitmap(ResourceUtils.getResourceId(context, StringCrypto.decryptString(""), StringCrypto.decryptString("")), largeBitmap);
        }
    }

    /**
     * The type code must equal the ordinal of one of three NotificationStyle values, and the first
     * entries of both image arrays must be non-empty. The first image URL becomes the button text,
     * and the first image description is sent as the action string.
     */
    public static void setActionButton(Context context, int msgId, RemoteViews contentView, PushMessageConfig vo) {
        if (context == null || contentView == null || vo == null) {
            Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        // only these styles show an action button
        if ((NotificationStyle.ACTION_BUTTON.ordinal() == vo.getTypeCode() || NotificationStyle.ACTION_BUTTON_IMAGE.ordinal() == vo.getTypeCode() || NotificationStyle.ACTION_BUTTON_LIST.ordinal() == vo.getTypeCode())
                && !TextUtils.isEmpty(vo.getImageUrls()[0])
                && !TextUtils.isEmpty(vo.getImageDescs()[0])) {
            int viewId = ResourceUtils.getResourceId(context, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            contentView.setViewVisibility(viewId, View.VISIBLE);
            contentView.setTextViewText(viewId, vo.getImageUrls()[0]);
            contentView.setOnClickPendingIntent(viewId, buildActionPendingIntent(context, msgId, vo.getImageDescs()[0]));
        }
    }

    public static PendingIntent buildActionPendingIntent(Context context, int msgId, String actionStr) {
        Intent intent = new Intent(StringCrypto.decryptString(""))
                .setPackage(context.getPackageName()).setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        intent.putExtra(StringCrypto.decryptString(""), msgId);
        intent.putExtra(StringCrypto.decryptString(""), actionStr);
        // Mixing the package, action, a random int and the date string makes each button's request
        // code very likely unique, so FLAG_UPDATE_CURRENT does not overwrite another button's
        // extras. Equal hashes remain possible.
        int requestCode = (context.getPackageName() + actionStr + new SecureRandom().nextInt() + new Date().toString()).hashCode();
        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + requestCode);
        PendingIntent p = PendingIntent.getBroadcast(context, requestCode,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return p;
    }


    /**
     * Returns the non-empty action intent, otherwise the application label from labelRes. Returns
     * "" when context or vo is null.
     */
    public static String getTitle(Context context, PushMessageConfig vo) {
        if (context == null || vo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(vo.getActionIntent())) {
            return vo.getActionIntent();
        } else {
            // set notification title
            ApplicationInfo appInfo = context.getApplicationInfo();
            int stringId = appInfo.labelRes;
            String title = context.getResources().getString(stringId);
            return title;
        }
    }

}
