// Stand-in for the vivo push SDK type com.vivo.push.util.ItemConverter (not served here): turns a notification item to and from JSON and into the message handed to the app.
package com.vivo.push.util;

import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.model.UPSNotificationMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ItemConverter {

    private ItemConverter() {
    }

    public static UPSNotificationMessage convert(InsideNotificationItem item) {
        UPSNotificationMessage message = new UPSNotificationMessage();
        message.setMsgId(item.getMsgId());
        message.setTitle(item.getTitle());
        message.setContent(item.getContent());
        message.setSkipType(item.getTargetType());
        message.setSkipContent(item.getTragetContent());
        message.setParams(new HashMap<String, String>(item.getParams()));
        return message;
    }

    public static String toJson(InsideNotificationItem item) {
        if (item == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("msgId", item.getMsgId());
            json.put("title", item.getTitle());
            json.put("content", item.getContent());
            json.put("iconUrl", item.getIconUrl());
            json.put("coverUrl", item.getCoverUrl());
            json.put("purePicUrl", item.getPurePicUrl());
            json.put("showBigPicOnMobileNet", item.isShowBigPicOnMobileNet());
            json.put("skipType", item.getTargetType());
            json.put("skipContent", item.getTragetContent());
            json.put("params", new JSONObject(item.getParams()));
            return json.toString();
        } catch (JSONException e) {
            PushLog.e("ItemConverter", "toJson", e);
            return null;
        }
    }

    public static InsideNotificationItem fromJson(String text) {
        try {
            JSONObject json = new JSONObject(text);
            InsideNotificationItem item = new InsideNotificationItem();
            item.setMsgId(json.optLong("msgId"));
            item.setTitle(json.optString("title", null));
            item.setContent(json.optString("content", null));
            item.setIconUrl(json.optString("iconUrl", null));
            item.setCoverUrl(json.optString("coverUrl", null));
            item.setPurePicUrl(json.optString("purePicUrl", null));
            item.setShowBigPicOnMobileNet(json.optBoolean("showBigPicOnMobileNet"));
            item.setTargetType(json.optInt("skipType"));
            item.setTragetContent(json.optString("skipContent", null));
            JSONObject params = json.optJSONObject("params");
            Map<String, String> map = new HashMap<String, String>();
            if (params != null) {
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    map.put(key, params.optString(key));
                }
            }
            item.setParams(map);
            return item;
        } catch (JSONException e) {
            PushLog.e("ItemConverter", "fromJson", e);
            return null;
        }
    }
}
