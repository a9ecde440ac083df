/*
 * Holds one process-wide ArticleSession in a static field; each create overload replaces it
 * wholesale and release clears it. There are two ways to build a session. One takes a thumbnail
 * URL and paging values directly. The other takes a PostMediaData, derives the thumbnail from it
 * and switches the label. The overloads that take progress and share text build the instance first
 * and then apply those values through setters, so what getInstance returns depends on which create
 * ran last.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.drarivel.gbmx_community.api.bean.PostMediaData;
import java.util.ArrayList;
import java.util.List;

public class ArticleSession {
    /**
     * Shared instance. It is null before any create and after release, so getInstance callers must
     * check for null.
     */
    private static ArticleSession instance;
    private PostMediaData article;
    /**
     * Default label for sessions built from a thumbnail URL; the PostMediaData constructor
     * overwrites it with a different StringCrypto value.
     */
    private String label = StringCrypto.decryptString("VQ==");
    private long progress = 0;
    private String shareTitle;
    private String shareText;
    private long createdAt;
    private String thumbnailUrl;
    private int pageIndex;
    private int pageSize;
    private String title;
    private String description;
    private List<TopicInfo> items;
    private boolean ready;
    private List<Long> reminderIds;

    /**
     * Replaces any previous session. Progress and share text are set only after construction, so
     * the shorter overload below leaves progress at 0 and both share fields null.
     */
    public static void create(Long createdAt, String thumbnailUrl, int pageIndex, int pageSize, String title, String description, List<TopicInfo> items, long progress, String shareTitle, String shareText, boolean ready) {
        instance = new ArticleSession(createdAt, thumbnailUrl, pageIndex, pageSize, title, description, items, ready);
        instance.setProgress(progress);
        instance.setShareTitle(shareTitle);
        instance.setShareText(shareText);
    }

    public static void create(Long createdAt, String thumbnailUrl, int pageIndex, int pageSize, String title, String description, List<TopicInfo> items, boolean ready) {
        instance = new ArticleSession(createdAt, thumbnailUrl, pageIndex, pageSize, title, description, items, ready);
    }

    public static void create(Long createdAt, PostMediaData article, String title, String description, List<TopicInfo> items, long progress, String shareTitle, String shareText, boolean ready) {
        instance = new ArticleSession(createdAt, article, title, description, items, ready);
        instance.setProgress(progress);
        instance.setShareTitle(shareTitle);
        instance.setShareText(shareText);
    }

    public static void create(Long createdAt, PostMediaData article, String title, String description, List<TopicInfo> items, boolean ready) {
        instance = new ArticleSession(createdAt, article, title, description, items, ready);
    }

    public static ArticleSession getInstance() {
        return instance;
    }

    public static void release() {
        instance = null;
    }

    /**
     * In this form article stays null and the label keeps its field default.
     */
    private ArticleSession(long createdAt, String thumbnailUrl, int pageIndex, int pageSize, String title, String description, List<TopicInfo> items, boolean ready) {
        this.createdAt = createdAt;
        this.thumbnailUrl = thumbnailUrl;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.title = title;
        this.description = description;
        this.items = items;
        this.ready = ready;
    }

    /**
     * pageIndex and pageSize stay 0 here. thumbnailUrl is copied only when article, its
     * thumbnail_url and picture_url are all non-null; otherwise it stays null.
     */
    private ArticleSession(Long createdAt, PostMediaData article, String title, String description, List<TopicInfo> items, boolean ready) {
        this.label = StringCrypto.decryptString("VA==");
        this.createdAt = createdAt;
        this.article = article;
        this.title = title;
        this.description = description;
        this.items = items;
        if (article != null && article.thumbnail_url != null && article.thumbnail_url.picture_url != null) {
            this.thumbnailUrl = article.thumbnail_url.picture_url;
        }
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }

    public PostMediaData getArticle() {
        return article;
    }

    public void setArticle(PostMediaData article) {
        this.article = article;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<TopicInfo> getItems() {
        return items;
    }

    /**
     * Null and empty both come back as "", so callers never receive null.
     */
    public String getShareTitle() {
        if (TextUtils.isEmpty(shareTitle)) {
            return "";
        }
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareText() {
        if (TextUtils.isEmpty(shareText)) {
            return "";
        }
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * Keeps at most one id. The list is created on first use and cleared before each add, so a
     * second call replaces the first id.
     */
    public void setReminderId(Long reminderId) {
        if (reminderIds == null) {
            reminderIds = new ArrayList<>();
        }
        reminderIds.clear();
        reminderIds.add(reminderId);
    }

    /**
     * Null until setReminderId has been called once.
     */
    public List<Long> getReminderIds() {
        return reminderIds;
    }
}
