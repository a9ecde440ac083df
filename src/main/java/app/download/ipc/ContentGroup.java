/*
 * Gson-mapped group of GuideItem entries with title fields and two flags, plus a loader that
 * builds a list of such groups from a JSON file in the app's assets. The loader reads the whole
 * asset into memory, turns it into a string and passes it to Gson with a TypeToken for
 * List<ContentGroup>. Any failure is reported through ErrorReporter2 and produces a null result.
 */
package app.download.ipc;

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

public class ContentGroup implements Serializable {
    private long id;
    private String title;

    @SerializedName("title_english")
    private String titleEnglish;

    private int titleId;

    @SerializedName("is_multi_selected")
    private boolean isMultiSelected = false;

    @SerializedName("has_tips")
    private boolean hasTips = false;

    private List<GuideItem> items;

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

    public void setTitleId(int id) {
        titleId = id;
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

    public void setMultiSelected(boolean multiSelected) {
        isMultiSelected = multiSelected;
    }

    public boolean isHasTips() {
        return hasTips;
    }

    public void setHasTips(boolean hasTips) {
        this.hasTips = hasTips;
    }

    public List<GuideItem> getItems() {
        return items;
    }

    public void setItems(List<GuideItem> items) {
        this.items = items;
    }

    /**
     * Returns null, not an empty list, when the asset cannot be opened or parsed, so callers must
     * null-check the result.
     */
    public static List<ContentGroup> loadDefaultResources(Context context, String resourcesFileName) {
        InputStream is = null;
        ByteArrayOutputStream bos = null;
        try {
            is = context.getResources().getAssets().open(resourcesFileName);
            byte[] buffer = new byte[1024];
            int len;
            bos = new ByteArrayOutputStream();
            // Copies the stream in 1024-byte chunks until read stops returning a positive count,
            // so the whole file ends up in bos.
            while ((len = is.read(buffer)) > 0) {
                bos.write(buffer, 0, len);
            }
            // Decodes the bytes with the platform default charset.
            String guideQuestions = new String(bos.toByteArray());
            Type type = new TypeToken<List<ContentGroup>>() {
            }.getType();
            return new Gson().fromJson(guideQuestions, type);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        } finally {
            // Both streams are closed here on success and on failure; a close error is reported
            // but does not change the returned value.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
        }
        return null;
    }

}
