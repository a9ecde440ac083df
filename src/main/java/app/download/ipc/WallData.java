package app.download.ipc;

import java.util.List;

/**
 * The app wall's content from the wall server (Gson): the other apps of the maker's family.
 */
public class WallData {
    private List<Item> gbmx_family_others;

    public List<Item> getGbmx_family_others() {
        return gbmx_family_others;
    }

    /** One app on the wall. */
    public static class Item {
        private String itemId;
        private String title;
        private String icon;
        private String url;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }
    }
}
