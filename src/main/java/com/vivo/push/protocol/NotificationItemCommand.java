/*
 * A command of type 4 that adds a notification item and a signature string to MessageCommand. The
 * item travels as JSON through ItemConverter, and the signature is stored under the literal key
 * "signature". The JSON text is kept alongside the parsed item, and getItemJson prefers it.
 */
package com.vivo.push.protocol;

import android.text.TextUtils;

import com.vivo.push.CommandBundle;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.util.ItemConverter;

import app.download.ipc.StringCrypto;

public final class NotificationItemCommand extends MessageCommand
{
    /**
     * Left protected, so subclasses in the package can reach the parsed item directly.
     */
    protected InsideNotificationItem notificationItem;
    private String itemJson;
    private String signature;

    public NotificationItemCommand()
    {
        super(4);
    }

    public final InsideNotificationItem getNotificationItem()
    {
        return this.notificationItem;
    }

    @Override
    protected final void serialize(CommandBundle bundle)
    {
        super.serialize(bundle);
        // Serialize caches the fresh JSON in itemJson, so a later getItemJson returns exactly what
        // was written.
        this.itemJson = ItemConverter.toJson(this.notificationItem);
        bundle.putString(StringCrypto.decryptString(""), this.itemJson);
        bundle.putString("signature", this.signature);
    }

    @Override
    protected final void deserialize(CommandBundle bundle)
    {
        super.deserialize(bundle);
        // The raw JSON is kept even when parsing fails and the item stays null.
        this.itemJson = bundle.getString(StringCrypto.decryptString(""));
        this.signature = bundle.getString("signature");
        if(!TextUtils.isEmpty(this.itemJson))
        {
            this.notificationItem = ItemConverter.fromJson(this.itemJson);
            if(this.notificationItem != null)
            {
                // The item is given MessageCommand's message id, which is -1 when that key was
                // absent.
                this.notificationItem.setMsgId(super.getMsgId());
            }
        }
    }

    public final String getSignature()
    {
        return this.signature;
    }

    /**
     * Returns the JSON as received or last written, if there is any. Otherwise it converts the
     * current item, and returns null when there is no item either.
     */
    public final String getItemJson()
    {
        if(TextUtils.isEmpty(this.itemJson)) {
            if(this.notificationItem == null) {
                return null;
            }

            return ItemConverter.toJson(this.notificationItem);
        }

        return this.itemJson;
    }

    @Override
    public final String toString() {
        return StringCrypto.decryptString("");
    }
}
