/*
 * A command of type 5 carrying a request id, a message id and a notification item. It can be built
 * with all three values, or built empty and filled by deserialize. The item travels as JSON
 * through ItemConverter, and after reading, the item is given the command's message id.
 */
package com.vivo.push.protocol;

import android.text.TextUtils;

import com.vivo.push.CommandBundle;
import com.vivo.push.PushCommand;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.util.ItemConverter;

import app.download.ipc.StringCrypto;

public final class NotificationCommand extends PushCommand
{
    private String requestId;
    private long msgId;
    private InsideNotificationItem notificationItem;

    public NotificationCommand(String requestId, long msgId, InsideNotificationItem notificationItem)
    {
        super(5);
        this.requestId = requestId;
        this.msgId = msgId;
        this.notificationItem = notificationItem;
    }

    /**
     * Every field stays at its Java default until deserialize runs.
     */
    public NotificationCommand()
    {
        super(5);
    }

    public final String getRequestId() {
        return this.requestId;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final InsideNotificationItem getNotificationItem() {
        return this.notificationItem;
    }

    @Override
    protected final void serialize(CommandBundle bundle) {
        bundle.putString(StringCrypto.decryptString(""), this.requestId);
        bundle.putLong(StringCrypto.decryptString(""), this.msgId);
        // The item is converted to JSON on every serialize; no JSON string is cached here.
        bundle.putString(StringCrypto.decryptString(""), ItemConverter.toJson(this.notificationItem));
    }

    @Override
    protected final void deserialize(CommandBundle bundle) {
        this.requestId = bundle.getString(StringCrypto.decryptString(""));
        // -1 when the key is absent.
        this.msgId = bundle.getLong(StringCrypto.decryptString(""), -1L);
        String itemJson = bundle.getString(StringCrypto.decryptString(""));
        // Empty or missing JSON leaves the item as it was: null for an empty command, or the
        // constructor's item.
        if (!TextUtils.isEmpty(itemJson)) {
            this.notificationItem = ItemConverter.fromJson(itemJson);
        }

        // The item's id is overwritten with the command's message id, even when the item came from
        // the constructor rather than from JSON.
        if (this.notificationItem != null) {
            this.notificationItem.setMsgId(this.msgId);
        }

    }

    @Override
    public final String toString() {
        return StringCrypto.decryptString("");
    }
}
