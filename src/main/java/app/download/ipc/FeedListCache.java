package app.download.ipc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the feed lists the community pages last showed, per feed type, as JSON (the same form as a
 * cached {@link NamedRecord}'s data), and reads such data back into lists.
 */
public class FeedListCache {

    private static final FeedListCache INSTANCE = new FeedListCache();

    private final Gson gson = new Gson();
    private final Map<String, String> lastData = new HashMap<>();
    private final Map<String, Integer> lastPage = new HashMap<>();
    private final Map<String, Integer> lastTotal = new HashMap<>();

    public static FeedListCache getInstance() {
        return INSTANCE;
    }

    /** A refresh of {@code feedType} starts over at {@code page}. */
    public void onRefreshStart(int page, int pageSize, String feedType) {
        lastPage.put(key(feedType), page);
    }

    /** The list of {@code feedType} changed (e.g. a post was hidden): keeps it as it is now. */
    public void onListUpdated(List<?> items, int page, int total, String feedType) {
        keep(items, page, total, feedType);
    }

    /** A page of {@code feedType} was loaded: keeps the list now shown. */
    public void onFeedLoaded(List<?> items, int page, int total, String feedType) {
        keep(items, page, total, feedType);
    }

    /** Reads the data of the hot feed: entries that each hold a post or an inserted list. */
    public List<FeedItem2> parseHotFeed(String data) {
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        try {
            List<FeedItem2> list = gson.fromJson(data, new TypeToken<List<FeedItem2>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** Reads the data of a plain feed: a list of posts. */
    public List<Post> parseFeed(String data) {
        if (TextUtils.isEmpty(data)) {
            return new ArrayList<>();
        }
        try {
            List<Post> list = gson.fromJson(data, new TypeToken<List<Post>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    private void keep(List<?> items, int page, int total, String feedType) {
        String key = key(feedType);
        lastData.put(key, items != null ? gson.toJson(items) : null);
        lastPage.put(key, page);
        lastTotal.put(key, total);
    }

    private static String key(String feedType) {
        return feedType != null ? feedType : "";
    }
}
