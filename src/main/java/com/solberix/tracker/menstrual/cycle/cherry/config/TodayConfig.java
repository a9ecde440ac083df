/*
 * Models one entry of a feed layout config, mapping the JSON keys type_name and view_type through
 * Gson. It also loads a list of these entries from a JSON asset file. Because the class has a
 * no-argument constructor, an entry whose JSON has no view_type keeps the -1 default.
 */
package com.solberix.tracker.menstrual.cycle.cherry.config;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import app.download.ipc.ExceptionLogger;

public class TodayConfig implements Serializable {

    @SerializedName("type_name")
    public String typeName;
    @SerializedName("view_type")
    public int viewType = -1;

    public int getViewType() {
        return viewType;
    }

    /**
     * Valid view_type values run from 1 to 12; the -1 default matches none of them.
     */
    public static final int TYPE_VIDEOS = 1;
    public static final int TYPE_TOPICS_ANSWER = 2;
    public static final int TYPE_TOPICS_NO_IMG = 3;
    public static final int TYPE_TOPICS_IMG = 4;
    public static final int TYPE_INSIGHTS = 5;
    public static final int TYPE_TOPICS_AD = 6;
    public static final int TYPE_TITLE = 7;

    public static final int TYPE_BOTTOM = 8;
    public static final int TYPE_TOPIC_BOTTOM = 9;

    public static final int TYPE_GROUP_TITLE_INSIGHTS = 10;
    public static final int TYPE_GROUP_TITLE_HOT_TOPICS = 11;
    public static final int TYPE_GROUP_TITLE_HOT_VIDEOS = 12;


    /**
     * Reads the whole asset into memory, turns it into a string and parses it as a JSON array of
     * TodayConfig. If the file is missing or the JSON is malformed, the error is logged and null
     * is returned, so callers must handle null.
     */
    public static List<TodayConfig> loadDefaultResources(Context activity, String fileName) {
        InputStream deStream = null;
        ByteArrayOutputStream bout = null;
        try {
            deStream = activity.getResources().getAssets().open(fileName);
            byte[] buf = new byte[1024];
            int r = 0;
            bout = new ByteArrayOutputStream();
            // Copies the stream in 1024-byte chunks until read reports end of stream with -1.
            while ((r = deStream.read(buf)) > 0) {
                bout.write(buf, 0, r);
            }
            // Decodes with the platform default charset, which on Android is UTF-8.
            String jsonString = new String(bout.toByteArray());
            // 后续的工作，比如获取解释工具，泛型TypeToken，json2Object解释等
            Type listType = new TypeToken<List<TodayConfig>>(){}.getType();
            // Gson returns null for an empty document, so an empty asset also makes this method
            // return null.
            List<TodayConfig> list = new Gson().fromJson(jsonString, listType);
            return list;
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            // Both streams are closed in finally whether parsing succeeded or not; a failure while
            // closing is only logged and does not change the returned list.
            if (deStream != null) {
                try {
                    deStream.close();
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }
            if (bout != null) {
                try {
                    bout.close();
                } catch (IOException e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        return null;
    }
}
