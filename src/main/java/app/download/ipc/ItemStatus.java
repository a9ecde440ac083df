package app.download.ipc;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The server's health report of a day's records: the day, the counted answers with advice, the key
 * words with the health level, and the health text and picture chosen for that level.
 */
public class ItemStatus implements Serializable {

    private String day;
    private List<ReportConfig> configs;
    @SerializedName("key_words")
    private KeyWords keyWords;
    @SerializedName("health_desc")
    private String healthDesc;
    @SerializedName("health_image")
    private String healthImage;

    public String getDay() {
        return day;
    }

    public List<ReportConfig> getConfigs() {
        return configs;
    }

    public KeyWords getKeyWords() {
        return keyWords;
    }

    public String getHealthDesc() {
        return healthDesc;
    }

    public void setHealthDesc(String healthDesc) {
        this.healthDesc = healthDesc;
    }

    public void setHealthImage(String healthImage) {
        this.healthImage = healthImage;
    }

    /** The report's key words: the health level the texts are picked by. */
    public static class KeyWords implements Serializable {
        private int level;

        public int getLevel() {
            return level;
        }
    }
}
