/*
 * Holds one question of a record form with its answer options, and can build the whole question
 * list from a JSON file in the app's assets. loadDefaultResources reads the asset into memory.
 * Gson then maps each JSON object to a RecordQuestionBean and its items array to RecordResultBean
 * objects. Fields marked with @SerializedName take snake_case keys, and the rest take keys equal
 * to their field names.
 */
package com.solberix.tracker.menstrual.cycle.cherry.record.entity;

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

public class RecordQuestionBean implements Serializable {
    private long id;
    private String title;

    private int titleId;

    @SerializedName("title_english")
    private String titleEnglish;

    @SerializedName("is_multi_selected")
    private boolean isMultiSelected = false;

    @SerializedName("has_tips")
    private boolean hasTips = false;

    private List<RecordResultBean> items;

    /**
     * Gson creates instances through this no-arg constructor, so the false defaults of the flag
     * fields hold when their keys are absent from the JSON.
     */
    public RecordQuestionBean() {

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getTitleEnglish() {
        return titleEnglish;
    }

    public boolean isMultiSelected() {
        return isMultiSelected;
    }

    public void setMultiSelected(boolean multi_selected) {
        isMultiSelected = multi_selected;
    }

    public boolean isHasTips() {
        return hasTips;
    }

    public void setHasTips(boolean has_tips) {
        hasTips = has_tips;
    }

    public List<RecordResultBean> getItems() {
        return items;
    }

    public void setItems(List<RecordResultBean> items) {
        this.items = items;
    }

    /**
     * Returns the parsed list, or null after reporting the exception if the asset can't be opened
     * or read or its JSON doesn't match the expected shape.
     */
    public static List<RecordQuestionBean> loadDefaultResources(Context context, String fileName) {
        InputStream is = null;
        ByteArrayOutputStream os = null;
        try {
            is = context.getResources().getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            int length;
            os = new ByteArrayOutputStream();
            // read returns -1 at end of stream, and the > 0 test also ends the copy on a
            // zero-length read.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            // Decodes with the platform default charset, which is UTF-8 on Android.
            String itemListJson = new String(os.toByteArray());
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // RecordQuestionBean objects rather than generic maps.
            Type type = new TypeToken<List<RecordQuestionBean>>() {
            }.getType();
            return new Gson().fromJson(itemListJson, type);
        } catch (Exception e) {
            ExceptionLogger.report(e);
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    ExceptionLogger.report(e);
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    ExceptionLogger.report(e);
                }
            }
        }
    }

}
