/*
 * Publishes an image post with optional hashtags. publish checks two permissions and opens an
 * image picker; the picked images are then compressed on a background executor and each one is
 * uploaded as base64. Shared state ties the steps together: imagePaths holds the compressed file
 * paths in pick order, uploadedImages collects upload results, finished marks an active selection,
 * and isPosting blocks a second request. The last upload to succeed calls submitPost, which sends
 * the post, stores a local copy and reports through PublishCallback; tags set by parseHashTags are
 * read at that point, and reset clears the state for reuse.
 */
package com.solberix.tracker.menstrual.cycle.cherry.inappmsg;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.drarivel.gbmx_community.api.bean.PostMediaData;
import com.drarivel.gbmx_community.api.bean.PostMediaImage;
import com.drarivel.gbmx_community.api.bean.PostNewFeedsResultBean;
import com.drarivel.gbmx_community.net.cache.LoginUserInfo;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.daltedex.business.bbase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.BaseActivity;
import com.solberix.tracker.menstrual.cycle.cherry.utils.MessageEvent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import zs.sf.id.fm.AppInfoUtils;
import zs.sf.id.fm.CommunityClient;
import zs.sf.id.fm.PostNewFeedsRequest;
import zs.sf.id.fm.ImageCompressor;
import app.download.ipc.EventBusManager;
import zs.sf.id.fm.DeviceInfoUtils;
import zs.sf.id.fm.TaskExecutor;
import zs.sf.id.fm.QuestionManager;
import app.download.ipc.ExceptionLogger;
import zs.sf.id.fm.PermissionRequester;
import zs.sf.id.fm.CompressUtils;
import zs.sf.id.fm.RequestCallback;
import zs.sf.id.fm.UserManager;
import zs.sf.id.fm.AlbumItem;
import app.download.ipc.StringDecoder;
import app.download.ipc.TopicInfo;
import zs.sf.id.fm.PermissionUtils;
import zs.sf.id.fm.LocalPostManager;
import zs.sf.id.fm.ImagePickerDialog;

public class SendPostProxy {
    private PublishCallback callback;
    private FragmentActivity activity;
    /**
     * A concurrent map because uploads are started from separate background tasks and their
     * results may be written from different threads. Keys are the server picture key when one is
     * given, otherwise the local path, and only keys found in imagePaths are stored.
     */
    private Map<String, PostMediaImage> uploadedImages = new ConcurrentHashMap<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * True from the moment a selection is accepted until a post succeeds, an error is handled or
     * reset runs. While it is true, further selections are ignored, upload failures are reported
     * and a complete upload set triggers submission.
     */
    private boolean finished = false;
    /**
     * Set while a post request is in flight, so that two upload callbacks that both see a complete
     * set cannot send the post twice.
     */
    private boolean isPosting = false;
    private String[] permissions = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode("")};
    private ArrayList<HashTagBean> hashTags;

    public SendPostProxy(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads a JSON array of objects with tag_name and tag_id into hashTags. On any parse error the
     * failure is logged and hashTags keeps its previous value.
     */
    public void parseHashTags(String value) {
        try {
            hashTags = new Gson().fromJson(value, new TypeToken<List<HashTagBean>>() {
            }.getType());
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * The field names match the JSON keys that Gson maps in parseHashTags.
     */
    public static class HashTagBean implements Serializable {
        public String tag_name;
        public long tag_id;
    }

    private ImagePickerDialog loadingDialog;

    /**
     * The callback is stored before the permission check so that later steps can report to it. If
     * the request is denied, nothing happens and the callback is never called.
     */
    public void publish(PublishCallback callback) {
        this.callback = callback;
        final boolean permissionsGranted = PermissionUtils.isGranted(bbase.cci(), permissions[0]) && PermissionUtils.isGranted(bbase.cci(), permissions[1]);
        if (permissionsGranted) {
            loadSelectedImages();
        } else {
            PermissionRequester.with(bbase.cci())
                    .permissions(permissions)
                    .onGranted(__ -> loadSelectedImages())
                    .onDenied(__ -> {
                    })
                    .request();
        }
    }

    /**
     * The dialog is created once and reused, but its listener is replaced on every call. Only a
     * selection made while finished is false is taken: the count is reported and the dialog closed
     * (only when a callback is set), finished is set, and compression runs off the main thread. An
     * IOException for any image aborts the whole batch through handleError.
     */
    private void loadSelectedImages() {
        if (loadingDialog == null) {
            loadingDialog = new ImagePickerDialog(activity);
        }
        loadingDialog.setOnImagesSelectedListener(selectedAlbumItems -> {
            if (!finished) {
                if (callback != null) {
                    callback.onCountReady(selectedAlbumItems.size());
                    loadingDialog.cancel();
                }
                finished = true;
                TaskExecutor.getInstance().execute(() -> {
                    if (selectedAlbumItems != null) {
                        // Earlier paths are dropped so the list matches this selection only.
                        // Results already in uploadedImages stay, and uploadImages skips those
                        // paths.
                        imagePaths.clear();
                        try {
                            for (AlbumItem albumItem : selectedAlbumItems) {
                                String path = ImageCompressor.with(bbase.cci()).load(albumItem.getPath())
                                        .get(albumItem.getPath())
                                        .getAbsolutePath();
                                imagePaths.add(path);
                            }
                            // Uploads start only after every image has been compressed, so
                            // imagePaths is complete before any upload callback checks it.
                            uploadImages();
                        } catch (IOException e) {
                            ExceptionLogger.log(e);
                            handleError(e);
                        }
                    }
                });
            }
        });
        loadingDialog.show();
    }

    /**
     * Runs only while the activity is alive and every path has a result. Images are sent in the
     * order they were picked, not the order in which the uploads finished.
     */
    private void submitPost() {
        if (isActivityGone() || !allImagesUploaded()) {
            return;
        }
        List<PostMediaImage> selectedImages = new ArrayList<>();
        for (String selectedPath : imagePaths) {
            selectedImages.add(uploadedImages.get(selectedPath));
        }
        StringBuilder spanString = null;
        if (hashTags != null) {
            spanString = new StringBuilder();
            // Replacing the whole tag name with the formatted text leaves just that text. Each tag
            // therefore contributes a decoded prefix, its id, a separator, its name and a suffix,
            // and tags are joined with no gap between them.
            for (HashTagBean hashTag : hashTags) {
                spanString.append(hashTag.tag_name.replace(hashTag.tag_name,
                        StringDecoder.decode("") + hashTag.tag_id + StringDecoder.decode("") + hashTag.tag_name
                                + StringDecoder.decode("")));
            }
        }
        PostNewFeedsRequest postNewFeedsRequest = new PostNewFeedsRequest(spanString == null ? null : spanString.toString(), null, PostNewFeedsRequest.POST_IMAGE_TYPE_PNG);
        postNewFeedsRequest.privacyLevel = 0;
        postNewFeedsRequest.feedsVersion = 180+90;//270

        postNewFeedsRequest.versionNum = AppInfoUtils.getVersionCode(activity);

        // Joins the device model, the OS version and the app version code with decoded separators.
        postNewFeedsRequest.deviceInfo = StringDecoder.decode("") + DeviceInfoUtils.getModel() + StringDecoder.decode("") + DeviceInfoUtils.getOsVersion() + StringDecoder.decode("") + postNewFeedsRequest.versionNum;

        postNewFeedsRequest.setExtraData(PostNewFeedsRequest.TYPE_MEDIA_MULTI_IMG, selectedImages);
        if (hashTags != null) {
            List<Long> topic_ids = new ArrayList<>();
            for (HashTagBean hashTag : hashTags) {
                topic_ids.add(hashTag.tag_id);
            }
            // An empty tag list leaves topic_ids unset instead of sending an empty list.
            if (topic_ids.size() > 0) {
                postNewFeedsRequest.topic_ids = topic_ids;
            }
        }
        // Guards against a second request from another upload callback. The flag is cleared again
        // when the request fails, or when it succeeds with data while the activity is alive.
        if (!isPosting) {
            isPosting = true;
            CommunityClient.getInstance().getApi().postNewFeeds(postNewFeedsRequest, new RequestCallback<PostNewFeedsResultBean>() {
                @Override
                public void onSuccess(PostNewFeedsResultBean data) {
                    if (isActivityGone() || data == null) {
                        return;
                    }
                    // Resetting both flags lets the same proxy accept a new selection and send
                    // another post.
                    finished = false;
                    isPosting = false;
                    String displayName = null;
                    UserManager userManager = UserManager.getInstance();
                    if (userManager.isLoggedIn()) {
                        LoginUserInfo userInfo = userManager.getLoginUserInfo();
                        if (userInfo != null) {
                            displayName = userInfo.getDetailUserInfo().getName();
                        }

                    }
                    // Falls back to a string resource when the user is logged out or has no name.
                    if (TextUtils.isEmpty(displayName)) {
                        displayName = bbase.cci().getResources().getString(R.string.b_);
                    }
                    StringBuilder spanString = null;
                    if (hashTags != null) {
                        spanString = new StringBuilder();
                        for (HashTagBean hashTag : hashTags) {
                            spanString.append(hashTag.tag_name.replace(hashTag.tag_name,
                                    StringDecoder.decode("") + hashTag.tag_id + StringDecoder.decode("") + hashTag.tag_name
                                            + StringDecoder.decode("")));
                        }
                    }
                    List<Long> splitIds = null;
                    if (hashTags != null) {
                        splitIds = new ArrayList<>();
                        for (HashTagBean hashTag : hashTags) {
                            splitIds.add(hashTag.tag_id);
                        }
                    }
                    // For a logged-in user, the user id, picture URL and bio are attached to the
                    // local post; both texts stay empty if the detail info is missing.
                    if (UserManager.getInstance().getLoginUserInfo() != null) {
                        String headIcon = "";
                        String bioString = "";
                        if (UserManager.getInstance().getLoginUserInfo().getDetailUserInfo() != null) {
                            headIcon = UserManager.getInstance().getLoginUserInfo().getDetailUserInfo().getPictureUrl();
                            bioString = UserManager.getInstance().getLoginUserInfo().getDetailUserInfo().getBio();
                        }
                        // More than one image is stored as a media set with the first image as its
                        // thumbnail. A single image uses the image URL returned by the server.
                        if (selectedImages.size() > 1) {
                            PostMediaData mediaData = new PostMediaData();
                            mediaData.pictures = selectedImages;
                            mediaData.thumbnail_url = selectedImages.get(0);
                            LocalPostManager.addLocalPost(data.getPostId(), mediaData, spanString == null ? null : spanString.toString(), displayName, buildTopics(), UserManager.getInstance().getLoginUserInfo().getUserId(), headIcon, bioString, false);
                        } else {
                            LocalPostManager.addLocalPost(data.getPostId(),
                                    data.getImgUrl(), 0,
                                    0, spanString == null ? null : spanString.toString(),
                                    displayName, buildTopics(), UserManager.getInstance().getLoginUserInfo().getUserId(), headIcon, bioString, false);
                        }
                    } else {
                        if (selectedImages.size() > 1) {
                            PostMediaData mediaData = new PostMediaData();
                            mediaData.pictures = selectedImages;
                            mediaData.thumbnail_url = selectedImages.get(0);
                            LocalPostManager.addLocalPost(data.getPostId(), mediaData, spanString == null ? null : spanString.toString(), displayName, buildTopics(), false);
                        } else {
                            LocalPostManager.addLocalPost(data.getPostId(), data.getImgUrl(), 0, 0, spanString == null ? null : spanString.toString(), displayName, buildTopics(), false);
                        }

                    }

                    // Only posts with tags can become question posts. The local post is marked
                    // with the current question id when the feature is on and one of the tag ids
                    // is a question topic.
                    if (splitIds != null) {
                        if (QuestionManager.getInstance().isEnabled() && QuestionManager.getInstance().containsQuestionTopic(splitIds)) {
                            //问答帖子
                            if (LocalPostManager.getInstance() != null) {
                                LocalPostManager.getInstance().updateQuestion(QuestionManager.getInstance().getQuestionId());
                            }
                        }
                    }
                    // Sent for every successful post, whether tagged or not.
                    EventBusManager.getInstance().post(MessageEvent.UPDATE_QUESTION_FROM_LOCAL);

                    // The toast and onPostCreated both need a callback. Without one, the post is
                    // still stored locally but nothing is shown.
                    if (callback != null) {
                        showPublishToast();
                        callback.onPostCreated(data.getPostId());
                    }
                }

                @Override
                public void onFail(RequestFailException e) {
                    // Clearing the flag lets a later publish send a request.
                    isPosting = false;
                    handleError(e);
                }
            });
        }
    }

    /**
     * Starts one background task for each path that has no result yet. Each task compresses the
     * file, base64-encodes it and uploads it. A success stores the result and, once finished is
     * set and all paths are covered, calls submitPost, so whichever upload completes last sends
     * the post. A null compression result ends that task without an upload, and upload failures
     * reach handleError only while finished is true.
     */
    private void uploadImages() {
        if (imagePaths.isEmpty()) {
            return;
        }
        for (final String path : imagePaths) {
            if (!uploadedImages.containsKey(path)) {
                TaskExecutor.getInstance().execute(() -> {
                    try {
                        if (isActivityGone()) {
                            return;
                        }

                        byte[] compressData = CompressUtils.compress(path);

                        if (compressData == null) {
                            return;
                        }
                        String base64String = Base64.encodeToString(compressData, Base64.DEFAULT);

                        CommunityClient.getInstance().getApi().uploadImage(StringDecoder.decode(""), path, base64String, new RequestCallback<PostMediaImage>() {
                            @Override
                            public void onSuccess(PostMediaImage data) {
                                if (isActivityGone()) {
                                    return;
                                }
                                String selectedPath;
                                // The server picture key is used as the map key when one is given;
                                // if it matches no local path, the result is not stored.
                                if (!TextUtils.isEmpty(data.picture_key)) {
                                    selectedPath = data.picture_key;
                                } else {
                                    selectedPath = path;
                                }
                                if (imagePaths != null && imagePaths.contains(selectedPath)) {
                                    if (!uploadedImages.containsKey(selectedPath)) {
                                        uploadedImages.put(selectedPath, data);
                                    }
                                }

                                if (finished && allImagesUploaded()) {
                                    submitPost();
                                }

                            }

                            @Override
                            public void onFail(RequestFailException e) {
                                if (isActivityGone()) {
                                    return;
                                }
                                if (finished) {
                                    handleError(e);
                                }
                            }
                        });
                    } catch (Exception e) {
                        ExceptionLogger.log(e);
                        handleError(e);
                    }
                });
            }
        }
    }

    /**
     * True only when both collections have the same size and every path has a result. For three
     * paths with two results, it returns false at the size check.
     */
    private boolean allImagesUploaded() {
        if (imagePaths == null || uploadedImages == null) {
            return false;
        }
        if (imagePaths.size() != uploadedImages.size()) {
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
     * Clears the collected paths, results, tags and both flags and closes the picker, so the proxy
     * can start a new post; the callback and activity are kept.
     */
    public void reset() {
        if (uploadedImages != null) {
            uploadedImages.clear();
        }
        if (imagePaths != null) {
            imagePaths.clear();
        }

        finished = false;
        isPosting = false;
        if (hashTags != null) {
            hashTags.clear();
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    /**
     * onCountReady reports how many images were picked, onPostCreated gives the new post id, and
     * onError reports a failure in compression, upload or posting.
     */
    public interface PublishCallback {
        void onError();

        void onCountReady(int count);

        void onPostCreated(long postId);
    }

    /**
     * Does nothing once the activity is finishing. Any exception while building the toast is
     * logged, and the refresh event is then not sent.
     */
    private void showPublishToast() {
        if (isActivityGone()) {
            return;
        }
        try {
            //show toast
            View view = LayoutInflater.from(bbase.cci()).inflate(R.layout.nl, null);
            Toast toast = new Toast(bbase.cci());
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            //refresh
            EventBusManager.getInstance().post(MessageEvent.REFRESH_ME_STATE);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Ignored once the activity is finishing. Otherwise it notifies the callback, clears finished
     * so a new selection is accepted, and shows a generic error toast.
     */
    private void handleError(Exception e) {
        if (isActivityGone()) {
            return;
        }
        if (callback != null) {
            callback.onError();
        }
        finished = false;
        Toast.makeText(bbase.cci(), bbase.cci().getResources().getString(R.string.vt), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null rather than an empty list when no tags were parsed; otherwise it returns one
     * TopicInfo per tag, in tag order.
     */
    private List<TopicInfo> buildTopics() {
        if (hashTags != null) {
            List<TopicInfo> topicList = new ArrayList<>();
            for (HashTagBean hashTag : hashTags) {
                TopicInfo topic = new TopicInfo();
                topic.name = hashTag.tag_name;
                topic.topic_id = hashTag.tag_id;
                topicList.add(topic);
            }
            return topicList;
        }
        return null;
    }
}
