package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import com.drarivel.gbmx_community.api.bean.PostMediaImage;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;

import zs.sf.id.fm.ApiPaths;

/**
 * The post module: the feed, post lists (by category, by user), publishing and image upload,
 * deleting, reporting and blocking posts, banners and the risk notice.
 */
public class PreviewModule extends ServerModule implements CameraConstants {

    /** The mixed feed (posts and videos), newest first. */
    public void fetchFeed(int page, int pageSize, int feedsVersion, int refresh, PageLoadCallback<FeedItem2> callback) {
        callPage(ApiPaths.FEED, body("page", page, "page_size", pageSize, "feeds_version", feedsVersion,
                "refresh", refresh), FeedItem2.class, callback);
    }

    /** The posts of one category (0: all), newest first. */
    public void fetchPosts(String lastPostId, int page, int pageSize, int sort, boolean withComments, int categoryId,
                           int contentType, int refresh, PageLoadCallback<Post> callback) {
        callPage(ApiPaths.POST_LIST, body("last_post_id", lastPostId, "page", page, "page_size", pageSize,
                "sort", sort, "with_comments", withComments, "category_id", categoryId,
                "content_type", contentType, "refresh", refresh), Post.class, callback);
    }

    @Override
    public void loadPosts(long userId, int page, int pageSize, PageLoadCallback<Post> callback) {
        loadPosts(userId, 0L, null, page, pageSize, callback);
    }

    /** A user's posts, optionally of some content types only. */
    public void loadPosts(long userId, long lastPostId, int[] contentTypes, int page, int pageSize,
                          PageLoadCallback<Post> callback) {
        JSONArray types = new JSONArray();
        if (contentTypes != null) {
            for (int type : contentTypes) {
                types.put(type);
            }
        }
        callPage(ApiPaths.USER_POSTS, body("target_user_id", userId, "last_post_id", lastPostId,
                "content_types", types, "page", page, "page_size", pageSize), Post.class, callback);
    }

    public void loadPost(long postId, ResultCallback5<Post> callback) {
        callData(ApiPaths.POST_DETAIL, body("post_id", postId), Post.class, callback);
    }

    public void publish(PublishRequest request, ResultCallback5<PublishResult> callback) {
        callData(ApiPaths.PUBLISH, body("post", request), PublishResult.class, callback);
    }

    @Override
    public void sendPost(PublishRequest request, ResultCallback5<PublishResult> callback) {
        publish(request, callback);
    }

    public void upload(String type, String path, String base64, ResultCallback5<PostMediaImage> callback) {
        callData(ApiPaths.UPLOAD_IMAGE, body("type", type, "picture_key", path, "image", base64),
                PostMediaImage.class, callback);
    }

    @Override
    public void uploadImage(String type, String path, String base64, ResultCallback5<PostMediaImage> callback) {
        upload(type, path, base64, callback);
    }

    public void deletePost(long postId, RequestCallback2 callback) {
        callSimple(ApiPaths.DELETE_POST, body("post_id", postId), callback);
    }

    public void reportPost(long postId, RequestCallback2 callback) {
        callSimple(ApiPaths.REPORT_POST, body("post_id", postId), callback);
    }

    public void reportPostRequest(long postId, RequestCallback2 callback) {
        reportPost(postId, callback);
    }

    public void blockPost(long postId, RequestCallback2 callback) {
        callSimple(ApiPaths.BLOCK_POST, body("post_id", postId), callback);
    }

    public void fetchBanners(int position, ResultCallback5<PagedResult<BannerData>> callback) {
        callWhole(ApiPaths.BANNERS, body("position", position),
                new TypeToken<PagedResult<BannerData>>() {
                }.getType(), callback);
    }

    public void loadBanners(int position, ResultCallback5<PagedResult<BannerData>> callback) {
        fetchBanners(position, callback);
    }

    public void loadRiskInfo(String language, ResultCallback5<DisclaimerBean> callback) {
        callData(ApiPaths.RISK_INFO, body("language", language), DisclaimerBean.class, callback);
    }
}
