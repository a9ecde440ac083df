/*
 * Publishes a picture post. parseTags stores the topics, and startPicking checks two permissions
 * and opens a photo picker. Picked photos are compressed to cache files and each is uploaded in
 * its own background task. Upload callbacks fill uploadedImages; once the pick is marked done and
 * every local path has an upload, publishPost sends a PublishRequest with the pictures and tags.
 * On success it creates an ArticleSession, links it to the current activity when a tag is a target
 * topic, and reports the post id to the TagCallback. The done and submitting flags and both image
 * collections are shared across these threads; reset clears them.
 */
package app.download.ipc;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.drarivel.gbmx_community.api.bean.PostMediaData;
import com.drarivel.gbmx_community.api.bean.PostMediaImage;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.BaseActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TopicPublisher {
    /**
     * When null or finishing, isActivityGone makes uploads, callbacks and toasts stop early.
     */
    private FragmentActivity activity;

    private PhotoPickerDialog picker;
    /**
     * Maps an upload key to the server's image record; written from upload callbacks, read by
     * allImagesUploaded and publishPost.
     */
    private Map<String, PostMediaImage> uploadedImages = new ConcurrentHashMap<>();
    /**
     * Cache paths of the compressed photos in pick order, which sets the order of pictures in the
     * request.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set when a pick is accepted. It turns further pick callbacks into no-ops and lets upload
     * callbacks publish or report errors. Cleared on publish success, on error and by reset.
     */
    private boolean done = false;
    /**
     * Stops a second send when several upload callbacks each find all images uploaded.
     */
    private boolean submitting = false;
    private ArrayList<Tag> tags;
    /**
     * Both named permissions must be granted before the picker opens.
     */
    private String[] permissions = new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString("")};
    private TagCallback listener;

    public TopicPublisher(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * On malformed JSON the error is reported and tags keeps its previous value, because the
     * assignment never happens.
     */
    public void parseTags(String json) {
        try {
            Gson gs = new Gson();
            tags = gs.fromJson(json, new TypeToken<List<Tag>>() {
            }.getType());
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * If either permission is missing, both are requested and the picker opens only from the
     * granted callback; a denial does nothing.
     */
    public void startPicking(TagCallback listener) {
        this.listener = listener;
        boolean granted = NotificationUtils.hasPermission(AppContext.getContext(), permissions[0]) &&
                NotificationUtils.hasPermission(AppContext.getContext(), permissions[1]);
        if (granted) {
            showPicker();
        } else {
            PermissionRequest2.from(AppContext.getContext()).permissions(permissions).onGranted(permissions -> {
                showPicker();
            }).onDenied(permissions -> {

            }).request();
        }
    }

    private void showPicker() {
        // The picker is created once and reused, while its picked-photos listener is set again on
        // each show.
        if (picker == null) {
            picker = new PhotoPickerDialog(activity);
        }
        picker.setOnPhotosPicked(new PhotoPickerDialog.OnPhotosPickedListener() {
            @Override
            public void onPickedPhotos(final List<Photo> photos) {
                // Ignores further picks until done is cleared by success, error or reset.
                if (done) {
                    return;
                }
                // The picker is cancelled here only when a listener is set.
                if (listener != null) {
                    listener.onSelected(photos.size());
                    picker.cancel();
                }
                done = true;
                // Compression runs on the default pool; an IOException on any photo ends the loop,
                // reports the error and skips uploading.
                ExecutorHolder.getDefaultPool().execute(() -> {
                    if (photos != null) {
                        // Clearing first makes the paths reflect only this pick, while
                        // uploadedImages keeps earlier entries until reset.
                        imagePaths.clear();
                        try {
                            for (Photo photo : photos) {
                                String path = ImageCompressor.with(AppContext.getContext()).load(photo.getPath()).cacheFile(photo.getPath())
                                        .getAbsolutePath();
                                imagePaths.add(path);
                            }
                            uploadImages();
                        } catch (IOException e) {
                            ErrorReporter2.report(e);
                            onError(e);
                        }
                    }
                });
            }
        });
        picker.show();
    }

    /**
     * Returns quietly unless the screen is alive and every path has an upload, so any upload
     * callback may call it.
     */
    private void publishPost() {
        if (isActivityGone() || !allImagesUploaded()) {
            return;
        }

        // One picture per local path, in pick order, looked up in uploadedImages.
        List<PostMediaImage> pictures = new ArrayList<>();
        for (String imagePath : imagePaths) {
            pictures.add(uploadedImages.get(imagePath));
        }

        StringBuilder sb = null;
        if (tags != null) {
            sb = new StringBuilder();
            for (Tag tag : tags) {
                String format = StringCrypto.decryptString("");
                // The replace swaps the whole name for the built string, so each tag appends a
                // decrypted opening, its id, a separator, its name and a closing.
                sb.append(tag.tag_name.replace(tag.tag_name,
                        format + tag.tag_id + StringCrypto.decryptString("") + tag.tag_name
                                + StringCrypto.decryptString("")));
            }
        }
        // Publish
        PublishRequest request = new PublishRequest(sb == null ? null : sb.toString(), null, PublishRequest.POST_IMAGE_TYPE_PNG);
        request.privacyLevel = 0;
        request.feedsVersion = 270;
        request.versionNum = AppInfoUtils.getVersionCode(activity);
        // Joins decrypted labels with the device model, the OS version and the app version code.
        request.deviceInfo = StringCrypto.decryptString("") + LocaleDeviceInfo.getDeviceModel() + StringCrypto.decryptString("")
                + LocaleDeviceInfo.getOsVersion() + StringCrypto.decryptString("") + request.versionNum;

        request.setExtraData(PublishRequest.TYPE_MEDIA_MULTI_IMG, pictures);
        if (tags != null) {
            List<Long> tag_ids = new ArrayList<>();
            for (Tag tag : tags) {
                tag_ids.add(tag.tag_id);
            }
            // topic_ids is set only when at least one tag exists; an empty tag list leaves it
            // unset.
            if (tag_ids.size() > 0) {
                request.topic_ids = tag_ids;
            }
        }

        // The check comes after the request is built, so a second caller builds a request and then
        // drops it.
        if (submitting) {
            return;
        }
        submitting = true;
        ServiceLocator.getInstance().getPreviewModule().publish(request, new ResultCallback5<PublishResult>() {
            @Override
            public void onSuccess(final PublishResult publishResult) {
                // Nothing below runs when the screen is gone or the result is null.
                if (isActivityGone() || publishResult == null) {
                    return;
                }
                // Clearing both flags lets this publisher accept a new pick and send again.
                done = false;
                submitting = false;
                String name = null;
                LoginManager lm = LoginManager.getInstance();
                if (lm.isLoggedIn()) {
                    UserSession user = lm.getUser();
                    if (user != null && user.getDetailUserInfo() != null) {
                        name = user.getDetailUserInfo().getName();
                    }
                }
                // Falls back to a string resource when no user is logged in or the name is empty.
                name = TextUtils.isEmpty(name) ? AppContext.getContext().getResources().getString(R.string.b3) : name;
                // Rebuilds the same tag text as the request, since the earlier builder was local
                // to publishPost.
                StringBuilder sb = null;
                if (tags != null) {
                    sb = new StringBuilder();
                    for (Tag tag : tags) {
                        String format = StringCrypto.decryptString("");
                        sb.append(tag.tag_name.replace(tag.tag_name,
                                format + tag.tag_id + StringCrypto.decryptString("") + tag.tag_name
                                        + StringCrypto.decryptString("")));
                    }
                }
                List<Long> topics = null;
                if (tags != null) {
                    topics = new ArrayList<>();
                    for (Tag tag : tags) {
                        topics.add(tag.tag_id);
                    }
                }
                // A logged-in user adds their id, avatar and bio to the session; avatar and bio
                // stay empty when detail info is missing.
                if (LoginManager.getInstance().getUser() != null) {
                    String avatar = "";
                    String bio = "";
                    if (LoginManager.getInstance().getUser().getDetailUserInfo() != null) {
                        avatar = LoginManager.getInstance().getUser().getDetailUserInfo().getPictureUrl();
                        bio = LoginManager.getInstance().getUser().getDetailUserInfo().getBio();
                    }
                    // 多张图片
                    if (pictures.size() > 1) {
                        // With two or more pictures the session gets all of them and the first
                        // becomes the thumbnail; with one, it uses the image URL from the result.
                        PostMediaData article = new PostMediaData();
                        article.pictures = pictures;
                        article.thumbnail_url = pictures.get(0);
                        ArticleSession.create(publishResult.getPostId(), article, sb != null ? sb.toString() : null, name, tags == null ? null : toTopics(), LoginManager.getInstance().getUser().getUserId(),
                                avatar, bio, false);
                    } else {
                        ArticleSession.create(publishResult.getPostId(), publishResult.getImgUrl(), 0, 0,
                                sb == null ? null : sb.toString(), name, tags == null ? null : toTopics(), LoginManager.getInstance().getUser().getUserId(), avatar, bio, false);
                    }
                } else {
                    // 多张图片
                    if (pictures.size() > 1) {
                        PostMediaData article = new PostMediaData();
                        article.pictures = pictures;
                        article.thumbnail_url = pictures.get(0);
                        ArticleSession.create(publishResult.getPostId(), article, sb != null ? sb.toString() : null, name, tags == null ? null : toTopics(), false);
                    } else {
                        ArticleSession.create(publishResult.getPostId(), publishResult.getImgUrl(), 0, 0, sb != null ? sb.toString() : null, name, tags == null ? null : toTopics(), false);
                    }
                }
                if (topics != null) {
                    // 判断本session关联的话题是活动话题
                    if (ActivityConfig.getInstance().hasConfig() && ActivityConfig.getInstance().hasTargetTopic(topics)) {
                        ArticleSession session = ArticleSession.getInstance();
                        if (session != null) {
                            session.setReminderId(ActivityConfig.getInstance().getActivityId());
                        }
                    }
                }
                EventBus.getInstance().post(EventType.UPDATE_QUESTION_FROM_LOCAL);
                // Both the toast and the callback need a listener; without one, the post is made
                // but no toast is shown.
                if (listener != null) {
                    showSuccessToast();
                    listener.onPublished(publishResult.getPostId());
                }
            }

            @Override
            public void onFailure(RequestFailException cause) {
                // Clearing submitting allows another send; onError also clears done.
                submitting = false;
                onError(cause);
            }
        });
    }

    /**
     * Starts one pool task per path not yet in uploadedImages, so another call uploads only what
     * is missing; an empty list does nothing.
     */
    private void uploadImages() {
        if (imagePaths.isEmpty()) {
            return;
        }
        for (final String imagePath : imagePaths) {
            if (!uploadedImages.containsKey(imagePath)) {
                ExecutorHolder.getDefaultPool().execute(() -> {
                    // Upload image
                    try {
                        if (isActivityGone()) {
                            return;
                        }
                        // Reads the whole file into memory and Base64-encodes it with DEFAULT
                        // flags, which insert line breaks; a null read skips the upload with no
                        // callback at all.
                        final byte[] imageData = FileUtils3.readBytes(imagePath);
                        if (imageData != null) {
                            String encodedImage = Base64.encodeToString(imageData, Base64.DEFAULT);
                            ServiceLocator.getInstance().getPreviewModule().upload(StringCrypto.decryptString(""), imagePath, encodedImage, new ResultCallback5<PostMediaImage>() {
                                @Override
                                public void onSuccess(PostMediaImage image) {
                                    if (isActivityGone()) {
                                        return;
                                    }
                                    String key;
                                    // Uses the server's picture_key as the map key when it is
                                    // non-empty, otherwise the local path.
                                    if (!TextUtils.isEmpty(image.picture_key)) {
                                        key = image.picture_key;
                                    } else {
                                        key = imagePath;
                                    }
                                    // Stores a key only when it is one of the current local paths
                                    // and not yet present, so each path is counted once.
                                    if (imagePaths != null && imagePaths.contains(key) && !uploadedImages.containsKey(key)) {
                                        uploadedImages.put(key, image);
                                    }
                                    // Each callback that finds the set complete after the pick is
                                    // marked done tries to publish; the submitting flag then stops
                                    // duplicates.
                                    if (done && allImagesUploaded()) {
                                        publishPost();
                                    }
                                }

                                @Override
                                public void onFailure(RequestFailException cause) {
                                    if (isActivityGone()) {
                                        return;
                                    }
                                    // Upload failures are reported only while a pick is active, so
                                    // failures after an error or reset stay silent.
                                    if (done) {
                                        onError(cause);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                        onError(e);
                    }
                });
            }
        }
    }

    /**
     * Needs equal sizes and every path present: with paths a and b and uploads for a and c, the
     * sizes match but b is missing, so it returns false.
     */
    private boolean allImagesUploaded() {
        if (imagePaths == null || uploadedImages == null || imagePaths.size() != uploadedImages.size()) {
            return false;
        }
        for (String path : imagePaths) {
            if (!uploadedImages.containsKey(path)) {
                return false;
            }
        }
        return true;
    }

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing();
    }

    /**
     * Empties the tags list in place rather than dropping it, and cancels the picker if one was
     * created.
     */
    public void reset() {
        if (uploadedImages != null) {
            uploadedImages.clear();
        }
        if (imagePaths != null) {
            imagePaths.clear();
        }
        done = false;
        submitting = false;
        if (tags != null) {
            tags.clear();
        }
        if (picker != null) {
            picker.cancel();
        }
    }

    /**
     * Shows a centred toast with a custom layout and posts REFRESH_ME_STATE; any failure is
     * reported and ignored.
     */
    private void showSuccessToast() {
        if (isActivityGone()) {
            return;
        }
        try {
            View view = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.mz, null);
            Toast toast = new Toast(AppContext.getContext());
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            EventBus.getInstance().post(EventType.REFRESH_ME_STATE);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    /**
     * Does nothing when the screen is gone, so the listener is not told; otherwise it calls
     * onFailed, clears done so a new pick is accepted, and shows a failure toast.
     */
    private void onError(Exception cause) {
        if (isActivityGone()) {
            return;
        }
        if (listener != null) {
            listener.onFailed();
        }
        done = false;
        Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.u0), Toast.LENGTH_SHORT).show();
    }

    /**
     * Maps each tag to a TopicInfo with the same name and id, keeping the order; null when tags
     * were never parsed.
     */
    private List<TopicInfo> toTopics() {
        if (tags != null) {
            List<TopicInfo> topics = new ArrayList<>();
            for (Tag tag : tags) {
                TopicInfo topic = new TopicInfo();
                topic.name = tag.tag_name;
                topic.topic_id = tag.tag_id;
                topics.add(topic);
            }
            return topics;
        }
        return null;
    }

    /**
     * onSelected receives the number of picked photos, and onPublished receives the new post id
     * from the publish result.
     */
    public interface TagCallback {
        void onSelected(int count);

        void onFailed();

        void onPublished(long articleId);
    }

    /**
     * The field names match the JSON keys that Gson reads in parseTags.
     */
    public static class Tag implements Serializable {
        public long tag_id;
        public String tag_name;

    }
}
