package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.PostMediaImage;

/**
 * The post calls a screen holds on to: a user's posts, publishing, image upload.
 */
public interface CameraConstants {
    void loadPosts(long userId, int page, int pageSize, PageLoadCallback<Post> callback);

    void sendPost(PublishRequest request, ResultCallback5<PublishResult> callback);

    void uploadImage(String type, String path, String base64, ResultCallback5<PostMediaImage> callback);
}
