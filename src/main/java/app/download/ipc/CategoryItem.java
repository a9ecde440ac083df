package app.download.ipc;

/**
 * One A/B experiment of the app's local experiment list (assets JSON, read by JsonConfigLoader):
 * its key, the name shown, and how many groups it has.
 */
public class CategoryItem {
    private String key;
    private String name;
    private int count;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
