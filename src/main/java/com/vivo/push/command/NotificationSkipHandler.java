/*
 * Handles a notification click. It confirms the click belongs to this app, reports it to the
 * server and then routes by skip type. A command without an item is only logged. A command for
 * another package is logged as an error and nothing is started or reported. For this package, the
 * shown notification is cancelled and an ExtrasCommand 1030 carries the message id, package name
 * and, when present, the app token. Then type 1 brings the app to front, type 2 opens a URI with
 * an allowed prefix, type 3 only reports, and type 4 starts an intent: URI confined to this
 * package. Each of these types then queues a report task. addExtras copies the message params onto
 * every intent started.
 */
package com.vivo.push.command;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.TaskExecutor;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.protocol.ExtrasCommand;
import com.vivo.push.protocol.NotificationCommand;
import com.vivo.push.util.AppUtil;
import com.vivo.push.util.ItemConverter;
import com.vivo.push.util.NotifyAdapterUtil;
import com.vivo.push.util.PushLog;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

final class NotificationSkipHandler extends SignatureVerifyHandler {

    NotificationSkipHandler(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void handle(PushCommand pushCommand) {
        String str;
        StringBuilder stringBuilder;
        NotificationCommand notificationCommand = (NotificationCommand) pushCommand;
        InsideNotificationItem notificationItem = notificationCommand.getNotificationItem();
        if (notificationItem == null) {
            PushLog.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        UPSNotificationMessage convert = ItemConverter.convert(notificationItem);
        String packageName = notificationCommand.getPackageName();
        // Computed once and used both to guard the click handling and in the mismatch log at the
        // end.
        boolean equals = this.context.getPackageName().equals(packageName);
        if (equals) {
            NotifyAdapterUtil.cancelNotify(this.context);
        }
        if (equals) {
            // Code 1030 reports the click. It is sent before the skip type is examined, so unknown
            // types are still reported as clicks.
            ExtrasCommand extrasCommand = new ExtrasCommand(1030L);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            hashMap.put(StringCrypto.decryptString(""), String.valueOf(notificationCommand.getMsgId()));
            hashMap.put(StringCrypto.decryptString(""), this.context.getPackageName());
            String appToken = AppUtil.getAppToken(this.context, this.context.getPackageName());
            if (!TextUtils.isEmpty(appToken)) {
                hashMap.put(StringCrypto.decryptString(""), appToken);
            }
            extrasCommand.setExtras(hashMap);
            PushManager.getInstance().sendCommand(extrasCommand);
            str = StringCrypto.decryptString("");
            stringBuilder = new StringBuilder(StringCrypto.decryptString(""));
            stringBuilder.append(convert.getSkipType());
            stringBuilder.append(StringCrypto.decryptString(""));
            PushLog.d(str, stringBuilder.toString());
            String skipContent;
            switch (convert.getSkipType()) {
                case 1:
                    // BringAppToFrontTask gets a dedicated thread, while the report task goes
                    // through TaskExecutor.
                    new Thread(new BringAppToFrontTask(this, this.context, convert.getParams())).start();
                    TaskExecutor.execute(new SkipReportTask(this, convert));
                    return;
                case 2:
                    skipContent = convert.getSkipContent();
                    // The value is non-null only when skipContent starts with one of the two
                    // accepted prefixes. Any other content, including an empty string, is only
                    // logged, but the report task below is still queued.
                    Object prefixMatched = (skipContent.startsWith(StringCrypto.decryptString("")) || skipContent.startsWith(StringCrypto.decryptString(""))) ? 1 : null;
                    if (prefixMatched != null) {
                        Uri parse = Uri.parse(skipContent);
                        Intent intent = new Intent(StringCrypto.decryptString(""), parse);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        addExtras(intent, convert.getParams());
                        try {
                            this.context.startActivity(intent);
                        } catch (Exception e) {
                            PushLog.e(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(parse).toString());
                        }
                    } else {
                        PushLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                    TaskExecutor.execute(new ActivityReportTask(this, convert));
                    return;
                case 3:
                    // Type 3 starts nothing here and only queues ServiceReportTask.
                    TaskExecutor.execute(new ServiceReportTask(this, convert));
                    return;
                case 4:
                    skipContent = convert.getSkipContent();
                    try {
                        // Flag 1 is Intent.URI_INTENT_SCHEME, so skipContent is parsed as an
                        // intent: URI, which may name a package, component, action and extras.
                        Intent parseUri = Intent.parseUri(skipContent, 1);
                        String intentPackage = parseUri.getPackage();
                        // An explicit package other than this app stops the click handling. The
                        // early return also skips BrowserReportTask.
                        if (!TextUtils.isEmpty(intentPackage) && !this.context.getPackageName().equals(intentPackage)) {
                            PushLog.e(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(this.context.getPackageName()).append(StringCrypto.decryptString("")).append(parseUri.getPackage()).toString());
                            return;
                        }
                        // The component's package is checked as well, because an intent can name a
                        // component without setting a package. For example, a component in another
                        // package with no package set is rejected here.
                        String packageName2 = parseUri.getComponent() == null ? null : parseUri.getComponent().getPackageName();
                        if (!TextUtils.isEmpty(packageName2) && !this.context.getPackageName().equals(packageName2)) {
                            PushLog.e(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(this.context.getPackageName()).append(StringCrypto.decryptString("")).append(parseUri.getPackage()).toString());
                            return;
                        }
                        // Setting the package makes the intent resolve only within this app, even
                        // when the URI named no package at all.
                        parseUri.setPackage(this.context.getPackageName());
                        parseUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        addExtras(parseUri, convert.getParams());
                        this.context.startActivity(parseUri);
                    } catch (Exception e) {
                        PushLog.e(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(skipContent).toString(), e);
                    }
                    TaskExecutor.execute(new BrowserReportTask(this, convert));
                    return;
                // Unknown skip types are logged, and no activity or report task follows.
                default:
                    str = StringCrypto.decryptString("");
                    StringBuilder stringBuilder2 = new StringBuilder(StringCrypto.decryptString(""));
                    stringBuilder2.append(convert.getSkipType());
                    PushLog.e(str, stringBuilder2.toString());
                    return;
            }
        }
        str = StringCrypto.decryptString("");
        stringBuilder = new StringBuilder(StringCrypto.decryptString(""));
        stringBuilder.append(convert);
        stringBuilder.append(StringCrypto.decryptString(""));
        stringBuilder.append(equals);
        PushLog.e(str, stringBuilder.toString());
    }

    /**
     * Copies each map entry onto the intent as a string extra and returns the same intent. A null
     * map, null entries and null keys are skipped, and null values are put as they are.
     */
    static Intent addExtras(Intent intent, Map<String, String> map) {
        if (!(map == null || map.entrySet() == null)) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (!(entry == null || entry.getKey() == null)) {
                    intent.putExtra(entry.getKey(), entry.getValue());
                }
            }
        }
        return intent;
    }
}
