/*
 * Runs a screen for composing a post with text, topics and up to eight pictures, then uploading
 * and publishing it. Picked picture paths are kept in order in picturePaths, and each path is
 * uploaded on a background pool. The upload result is stored in uploadedPictures, keyed by path,
 * and submitPost only runs once every path has an entry. Publishing shows the loading view and
 * sets waitingForLoad, so the last upload to finish triggers the send. The submitting flag keeps a
 * second request from starting while one is in flight. On success the screen creates an
 * ArticleSession, logs stats, posts refresh events, shows a toast and finishes.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivel.gbmx_community.api.bean.PostMediaData;
import com.drarivel.gbmx_community.api.bean.PostMediaImage;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LoadingView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.TopicContentEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.download.ipc.AppContext;
import app.download.ipc.AppInfoUtils;
import app.download.ipc.AppNavigator;
import app.download.ipc.ActivityConfig;
import app.download.ipc.AnalyticsLogger;
import app.download.ipc.ArticleSession;
import app.download.ipc.CameraConstants;
import app.download.ipc.EventDispatcher;
import app.download.ipc.EventType;
import app.download.ipc.ExecutorHolder;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.FileUtils3;
import app.download.ipc.ImageStripAdapter;
import app.download.ipc.ItemPickerDialog;
import app.download.ipc.KeyboardUtils;
import app.download.ipc.LocaleDeviceInfo;
import app.download.ipc.LoginManager;
import app.download.ipc.NotificationUtils;
import app.download.ipc.PermissionRequest2;
import app.download.ipc.PublishRequest;
import app.download.ipc.PublishResult;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.SimpleConfirmDialog;
import app.download.ipc.Keep;
import app.download.ipc.StatsReporter2;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import io.reactivex.disposables.CompositeDisposable;
import app.download.ipc.SystemInfoUtil;
import app.download.ipc.ToastAnimator;
import app.download.ipc.TopicInfo;
import app.download.ipc.TopicPublisher;
import app.download.ipc.TopicStatus;
import app.download.ipc.UserSession;
import app.download.ipc.WhiteMultiPostBackClickListener;
import app.download.ipc.WhiteMultiPostClickListener;
import app.download.ipc.WhiteMultiPostSecondClickListener;

/**
 * Screen that gathers the draft, uploads its pictures and sends the post, with a confirm dialog
 * guarding exit when there is something to lose.
 */
@Keep(value = "WhiteMultiPostAct")
public class WhiteMultiPostAct extends BaseActivity {
    private static final String TAG = "WhiteMultiPostAct";
    private static final int primaryColor = R.color.go;
    private static final int secondaryColor = R.color.g4;
    /**
     * Intent extra keys: the topic extra is read as a TopicInfo and the tag extra as a
     * TopicPublisher.Tag in onCreate.
     */
    public static final String EXTRA_TOPIC = StringCrypto.decryptString("");
    public static final String EXTRA_REF = StringCrypto.decryptString("");
    public static final String EXTRA_TAG = StringCrypto.decryptString("");

    /**
     * Assigned in onCreate from ServiceLocator and used for both picture uploads and the final
     * sendPost call, so it must be set before any picker result arrives.
     */
    private CameraConstants postService;

    @Override
    protected BaseActivity.BackType getBackType() {
        return BaseActivity.BackType.NORMAL_BACK;
    }

    private View editPanel;
    private View addImageButton;
    private View topicPanel;
    private FrameLayout clickArea;
    /**
     * Topic handed in through the intent; setListeners writes it into the editor. It may be null
     * when no topic extra is given.
     */
    private TopicInfo topicContent = null;
    private TopicContentEditText editText;
    private ImageStripAdapter imageAdapter;
    private RecyclerView imageList;
    private CompositeDisposable requestTracker = new CompositeDisposable();
    /**
     * Activity tag from the intent. When set, it is shown in the tag row, injected as a topic into
     * the content, and its id is placed first in the topic id list.
     */
    private TopicPublisher.Tag tagInfo;

    /**
     * Toggled by onAnonymousClick. It picks privacy level 2 instead of 0 and the placeholder
     * author name on success.
     */
    private boolean anonymous = false;
    /**
     * True after a publish click. Upload successes then call submitPost once all pictures are in,
     * and upload failures reach handleRequestError. Both result paths reset it.
     */
    private boolean waitingForLoad = false;
    /**
     * Guards sendPost: while true, further submitPost calls build the request but never send it.
     * Both callbacks reset it.
     */
    private boolean submitting = false;

    /**
     * Both permissions must be held before the photo picker opens on API 23 and above.
     */
    private String[] permissions = {StringCrypto.decryptString(""),
            StringCrypto.decryptString("")};

    /**
     * Filled in submitPost and read again in the success callback to check for the activity's
     * target topic.
     */
    private List<Long> selectedTopicIds;
    private SimpleConfirmDialog exitDialog;
    private LoadingView loadingView;
    private ItemPickerDialog topicPopup;

    /**
     * Maps a local path, or the server's picture_key when that is non-empty, to the uploaded
     * image. Entries are written from upload callbacks started on pool threads and removed from UI
     * code, and a concurrent map tolerates this.
     */
    private Map<String, PostMediaImage> uploadedPictures = new ConcurrentHashMap<>();
    /**
     * Order of this list is the order of pictures in the request. The picker limit keeps it at
     * eight or fewer.
     */
    private ArrayList<String> picturePaths = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.bm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Intent extras are read before initViews and setListeners, because those use tagInfo and
        // topicContent.
        postService = ServiceLocator.getInstance().getPreviewModule();
        if (getIntent() != null) {
            topicContent = (TopicInfo) getIntent().getSerializableExtra(EXTRA_TOPIC);
            tagInfo = (TopicPublisher.Tag) getIntent().getSerializableExtra(EXTRA_TAG);
        }

        initViews();
        setListeners();

        StatusBarConfig.with(WhiteMultiPostAct.this).darkMode(true).statusBarColor(R.color.hb).apply();

        StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());

        AnalyticsLogger.logPage(TAG, sourceId);

    }

    /**
     * Maps a null sourceId to an empty string so the stats calls always get a value.
     */
    private String getSourceId() {
        return sourceId == null ? "" : sourceId;
    }

    private void initViews() {
        setTitleText(R.string.u1);
        // The back arrow uses the same exit check as the system back key.
        setLeftButton(null, R.drawable.t1, false, view -> {
            onNavigateBack();
        });
        setRightAction(null, Integer.valueOf(R.drawable.t1), false, new WhiteMultiPostClickListener(this));

        editText = findViewById(R.id.y5);
        // editText must be bound first; setInputLength does nothing while it is null.
        applyInputLimit();

        loadingView = findViewById(R.id.ue);
        addImageButton = findViewById(R.id.ql);
        clickArea = findViewById(R.id.g8);
        topicPanel = findViewById(R.id.dw);
        editPanel = findViewById(R.id.dx);
        // Called only after both panels are bound, because setPanelVisible returns early if either
        // is null. It starts the screen with the topic panel hidden and the edit panel shown.
        setPanelVisible(false);

        // rightButton was set just above, so the submit button gets its initial dimmed or full
        // alpha here.
        updateSubmitButton();

        imageList = findViewById(R.id.zs);
        // Picture strip in four columns.
        imageList.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        imageAdapter = new ImageStripAdapter();
        // The adapter's camera cell opens the picker for the remaining slots. Any other cell opens
        // the viewer under request 107, whose result can delete that picture.
        imageAdapter.setSelectionListener((isCamera, path) -> {
            if (isCamera) {
                requestPermissionsAndPick();
            } else {
                AppNavigator.openImageViewerForResult(getHostActivity(), 1, 107, path);
            }
        });
        imageList.setAdapter(imageAdapter);

        //如果是活动选题，则显示活动tag
        if (ActivityConfig.getInstance().hasConfig() && tagInfo != null) {
            findViewById(R.id.kt).setVisibility(View.VISIBLE);
            TextView tag = findViewById(R.id.a6u);
            tag.setText(tagInfo.tag_name);
        }

    }

    /**
     * Public view handler; it runs the publish checks.
     */
    public final void onPublishClick(View v) {
        publish();
    }

    //绑定事件
    private void setListeners() {

        // Only onTextChanged acts. It re-runs updateSubmitButton, which looks only at the
        // pictures.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Compares each typed character with a configured trigger. On a match the keyboard closes
        // and the topic picker opens.
        editText.setCharInputListener(s -> {
            if (TextUtils.equals(StringCrypto.decryptString(""), s)) {
                //输入特定字符时，弹出话题窗口
                KeyboardUtils.hideSoftInput(getWindow());
                showTopicPopup();
            }
        });

        editText.setTopicContent(topicContent);

        //添加新图片
        addImageButton.setOnClickListener(new WhiteMultiPostSecondClickListener(this));
        //处理背景点击事件
        clickArea.setOnClickListener(new WhiteMultiPostBackClickListener(this));

        //默认启动时请求系统权限，以准备选择条目
        requestPermissionsAndPick();
    }

    public final void onTopicSelectClick(View v) {
        showTopicPopup();
    }

    /**
     * Each click flips the mode. Stats are logged only when switching on. true shows topicPanel
     * and hides editPanel.
     */
    public final void onAnonymousClick(View v) {

        anonymous = !anonymous;
        if (anonymous) {
            //记录打开匿名模式的数据
            StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());
        }
        setPanelVisible(anonymous);
    }

    //处理语言界面最大输入框限制
    private void applyInputLimit() {
        String language = SystemInfoUtil.getLanguage();
        if (!TextUtils.isEmpty(language)) {
            language = language.toLowerCase();
            if (TextUtils.equals(language, StringCrypto.decryptString(""))) {
                setInputLength(5000);
            } else if (TextUtils.equals(language, StringCrypto.decryptString("")) || TextUtils.equals(language, StringCrypto.decryptString(""))) {
                setInputLength(3000);
            }
        }
    }

    //切换正常模式和匿名模式的UI表现
    private void setPanelVisible(boolean anonymous) {
        if (editPanel == null || topicPanel == null) {
            return;
        }
        topicPanel.setVisibility(anonymous ? View.VISIBLE : View.GONE);
        editPanel.setVisibility(anonymous ? View.GONE : View.VISIBLE);
    }

    /**
     * The picker callback only inserts a topic into a focused editor, which is why focus is
     * requested first.
     */
    private void showTopicPopup() {
        //如果没有主动focus，则弹popup时主动聚焦
        if (editText != null) {
            editText.requestFocus();
        }
        // Caps topics at three: with three already selected, size 3 > 2, so a toast is shown and
        // the picker does not open.
        if (editText.getSelectTopicList() != null && editText.getSelectTopicList().size() > 2) {
            ToastAnimator.showToast(WhiteMultiPostAct.this, getString(R.string.wm), false);
            return;
        }
        // The dialog is created once and reused. The lambda's topicContent parameter shadows the
        // field.
        if (topicPopup == null) {
            topicPopup = new ItemPickerDialog(WhiteMultiPostAct.this, TopicStatus.DEFAULT, (topicContent, index) -> {
                if (editText != null && editText.isFocused()) {
                    editText.setTopicContent(topicContent);
                }
                if (topicPopup != null) {
                    topicPopup.dismiss();
                }
                //选择话题时记录数据
                StatsReporter2.logTimedEvent(topicContent.topic_id, StringCrypto.decryptString(""), 0);
                StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());
                KeyboardUtils.showSoftInput(WhiteMultiPostAct.this.getWindow());

            });
        }

        // Stats are logged on every call, even when the dialog was already open.
        if (!topicPopup.isShowing()) {
            topicPopup.show();
        }
        //打开话题列表时记录数据
        StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());
    }

    /**
     * Replaces all existing filters on the editor with this single length filter.
     */
    private void setInputLength(int length) {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(length)
            });
        }

    }


    //提交信息
    private void submitPost() {
        // Returns silently if pictures are still uploading. With waitingForLoad set, the last
        // upload callback calls this method again.
        if (isPageDestroyed() || !allPicturesUploaded()) {
            return;
        }

        List<PostMediaImage> pictureData = new ArrayList<>();

        // allPicturesUploaded has confirmed each path is a key, so every get here finds an image,
        // in picturePaths order.
        for (String path : picturePaths) {
            pictureData.add(uploadedPictures.get(path));
        }

        String content;
        //构造Text中的tag上链接
        if (tagInfo != null) {
            TopicInfo topicInfo = new TopicInfo();
            topicInfo.topic_id = tagInfo.tag_id;
            topicInfo.name = tagInfo.tag_name;
            content = editText.getContentWithTopic(topicInfo);
        } else {
            content = editText.getSpliceContent();
        }
        PublishRequest publishRequest = new PublishRequest(content, null,
                PublishRequest.POST_IMAGE_TYPE_PNG);
        publishRequest.privacyLevel = anonymous ? 2 : 0;
        publishRequest.feedsVersion = 270;
        publishRequest.versionNum = AppInfoUtils.getVersionCode(WhiteMultiPostAct.this);
        String deviceModel = LocaleDeviceInfo.getDeviceModel();
        // Joins device model, OS version and app version code, separated by configured strings.
        publishRequest.deviceInfo = StringCrypto.decryptString("") + deviceModel + StringCrypto.decryptString("") +
                LocaleDeviceInfo.getOsVersion() + StringCrypto.decryptString("") + publishRequest.versionNum;
        //以多图模式提交图片数据
        publishRequest.setExtraData(PublishRequest.TYPE_MEDIA_MULTI_IMG, pictureData);
        if (editText != null) {

            // Topic ids: the editor's ids, with the tag id inserted at index 0. Example: topics
            // [11, 12] and tag 5 give [5, 11, 12]. With no topics but a tag, the list is [5]. With
            // neither, topic_ids stays unset.
            selectedTopicIds = editText.getSelectTopicIds();
            if (selectedTopicIds != null && selectedTopicIds.size() > 0) {
                //若有配置活动，则把活动和活动标签也带上
                if (tagInfo != null) {
                    selectedTopicIds.add(0, tagInfo.tag_id);
                }
                publishRequest.topic_ids = selectedTopicIds;
            } else if (tagInfo != null) {
                selectedTopicIds = new ArrayList<>();
                selectedTopicIds.add(tagInfo.tag_id);
                publishRequest.topic_ids = selectedTopicIds;
            }
        }

        // Several upload callbacks can each find all pictures uploaded and call in. Only the first
        // one sends.
        if (!submitting) {
            submitting = true;

            // Effectively final copy so the anonymous callback can capture the content.
            String finalContent = content;
            postService.sendPost(publishRequest, new ResultCallback5<PublishResult>() {

                @Override
                public void onSuccess(PublishResult result) {
                    if (isPageDestroyed() || result == null) {
                        return;
                    }
                    hideLoading();
                    waitingForLoad = false;
                    submitting = false;
                    String name = null;

                    // Author name: the placeholder string when anonymous or logged out, otherwise
                    // the user's detail name.
                    if (anonymous) {
                        name = getResources().getString(R.string.b3);
                    } else {
                        LoginManager loginManager = LoginManager.getInstance();
                        if (loginManager.isLoggedIn()) {
                            UserSession user = loginManager.getUser();
                            if (user != null) {
                                name = user.getDetailUserInfo().getName();
                            }

                        } else {
                            name = getResources().getString(R.string.b3);
                        }
                    }

                    // With a user, the session also carries user id, avatar and bio. In both
                    // branches, more than one picture builds a PostMediaData with the first
                    // picture as thumbnail; a single picture uses the server's image URL with zero
                    // sizes.
                    if (LoginManager.getInstance().getUser() != null) {
                        String avatar = "";
                        String bio = "";
                        if (LoginManager.getInstance().getUser().getDetailUserInfo() != null) {
                            avatar = LoginManager.getInstance().getUser().getDetailUserInfo().getPictureUrl();

                            bio = LoginManager.getInstance().getUser().getDetailUserInfo().getBio();
                        }
                        //多图集排时或者单图的时候传递信息
                        if (pictureData.size() > 1) {
                            PostMediaData article = new PostMediaData();
                            article.pictures = pictureData;
                            article.thumbnail_url = pictureData.get(0);
                            ArticleSession.create(Long.valueOf(result.getPostId()), article, finalContent, name,
                                    editText.getSelectTopicList(), LoginManager.getInstance().getUser().getUserId(), avatar, bio, anonymous);
                        } else {
                            ArticleSession.create(Long.valueOf(result.getPostId()), result.getImgUrl(), 0, 0, finalContent, name,
                                    editText.getSelectTopicList(), LoginManager.getInstance().getUser().getUserId(), avatar, bio, anonymous);
                        }

                    } else {

                        if (pictureData.size() > 1) {
                            PostMediaData article = new PostMediaData();
                            article.pictures = pictureData;
                            article.thumbnail_url = pictureData.get(0);
                            ArticleSession.create(Long.valueOf(result.getPostId()), article, finalContent, name,
                                    editText.getSelectTopicList(), anonymous);
                        } else {
                            ArticleSession.create(Long.valueOf(result.getPostId()), result.getImgUrl(), 0, 0, finalContent, name,
                                    editText.getSelectTopicList(), anonymous);
                        }

                    }
                    // If the sent topics include the configured activity's target topic, the
                    // activity id is attached as a reminder to the session just created.
                    if (selectedTopicIds != null && ActivityConfig.getInstance().hasConfig() &&
                            ActivityConfig.getInstance().hasTargetTopic(selectedTopicIds)) {
                        if (ArticleSession.getInstance() != null) {
                            ArticleSession.getInstance().setReminderId(Long.valueOf(ActivityConfig.getInstance().getActivityId()));
                        }
                    }

                    // Uses the editor's own topic ids, so the tag id added in submitPost is not
                    // part of this string. Each id is wrapped in configured prefix and suffix
                    // strings.
                    StringBuilder topicIdsStr = new StringBuilder();

                    if (editText.getSelectTopicIds().size() > 0) {
                        for (Long topicId : editText.getSelectTopicIds()) {
                            topicIdsStr.append(StringCrypto.decryptString("")).append(topicId).append(StringCrypto.decryptString(""));
                        }
                    }
                    StatsReporter2.logIntEvent(pictureData.size(), anonymous, topicIdsStr.toString(), finalContent, sourceId == null ? "" : sourceId, StringCrypto.decryptString(""));

                    StatsReporter2.logPostFromSource(StringCrypto.decryptString(""), StatsReporter2.ReportEvent.create(getPageId(), getPageFrom()));

                    // The source id picks which of the two question-refresh events is posted.
                    if (StringCrypto.decryptString("").equals(getSourceId())) {
                        EventDispatcher.getInstance().post(EventType.UPDATE_QUESTION_FROM_LOCAL_TODAY);
                    } else {
                        EventDispatcher.getInstance().post(EventType.UPDATE_QUESTION_FROM_LOCAL);
                    }

                    showSuccessAndFinish();
                }

                @Override
                public void onFailure(RequestFailException e) {
                    //多图自建问答提交失败时，统计上报
                    StringBuilder topicIdsStr = new StringBuilder();
                    if (editText.getSelectTopicIds().size() > 0) {
                        for (Long topicId : editText.getSelectTopicIds()) {
                            topicIdsStr.append(StringCrypto.decryptString("")).append(topicId).append(StringCrypto.decryptString(""));
                        }
                    }
                    StatsReporter2.logIntEvent(pictureData.size(), anonymous, topicIdsStr.toString(), finalContent, sourceId == null ? "" : sourceId, StringCrypto.decryptString(""));
                    submitting = false;
                    handleRequestError(e);
                }
            });
        }
    }

    /**
     * Hides loading and clears waitingForLoad, so later upload results no longer trigger a submit.
     * Error code 6001 goes down the same success-and-finish path; every other code shows a generic
     * toast.
     */
    private void handleRequestError(RequestFailException cause) {
        if (isPageDestroyed()) {
            return;
        }
        hideLoading();
        waitingForLoad = false;
        if (cause.getErrorCode() == 6001) {
            showSuccessAndFinish();
        } else {
            //问答通用提示
            Toast.makeText(AppContext.getContext(), getResources().getString(R.string.u0), Toast.LENGTH_SHORT).show();
        }
    }


    private void refreshPictureList() {
        // Hands the adapter the same list object that is mutated elsewhere.
        imageAdapter.setImageUrls(picturePaths);
    }


    /**
     * True only if at least one path exists and every path is non-empty and points to an existing
     * file. Example: one path whose file was deleted gives false.
     */
    private boolean hasValidPictures() {
        if(!picturePaths.isEmpty()) {
            for (String s : picturePaths) {
                if (TextUtils.isEmpty(s) || !new File(s).exists()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when there are no valid pictures and no text; otherwise it asks
        // through the exit dialog. The stats call runs in both cases.
        if (!hasValidPictures() && TextUtils.isEmpty(editText.getText().toString())) {
            super.onBackPressed();
        } else {
            showExitDialog();
        }

        StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());
    }

    @Override
    protected void onNavigateBack() {
        // Same check as onBackPressed, but it calls finish directly and closes the keyboard before
        // the dialog.
        if (!hasValidPictures() && TextUtils.isEmpty(editText.getText().toString())) {
            finish();
        } else {
            KeyboardUtils.hideKeyboard(this);
            showExitDialog();
        }

        StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result, request 102. Result 1 appends the new paths, so earlier picks are kept,
        // and starts their uploads; an empty list only shows a toast. Result 0 with no pictures
        // yet closes the screen.
        if(requestCode == 102) {
            if(resultCode == 1) {
                ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(StringCrypto.decryptString(""));
                if(paths != null && !paths.isEmpty()) {
                    picturePaths.addAll(paths);
                    refreshPictureList();
                    syncPictures();
                } else {
                    ToastAnimator.showToastRes(AppContext.getContext(), R.string.xc, false);
                }
                updateSubmitButton();
            } else if(resultCode == 0 && (picturePaths == null || picturePaths.isEmpty())) {
                finish();
            }
        } else if(requestCode == 107) {
            // Viewer result, request 107. The returned path is removed from both the list and the
            // upload map, so it is left out of the request.
            if(resultCode == 1 && data != null &&  data.getStringExtra(StringCrypto.decryptString("")) != null) {
                String deletePicState = data.getStringExtra(StringCrypto.decryptString(""));
                if(picturePaths != null) {
                    picturePaths.remove(deletePicState);
                    uploadedPictures.remove(deletePicState);
                    refreshPictureList();
                }
            }
        }
    }

    @Override
    public void finish() {
        // Every finish path first deletes the temporary file at a configured path, if it exists.
        File mTempFile = new File(FileUtils3.getFilePath(StringCrypto.decryptString("")));
        if(mTempFile.exists()) {
            FileUtils3.delete(mTempFile);
        }
        super.finish();
    }

    /**
     * The dialog is created once and reused. onCancel logs and finishes, discarding the draft.
     * onConfirm keeps the user on the screen. onSkip only logs.
     */
    private void showExitDialog() {
        if(exitDialog == null) {
            exitDialog = new SimpleConfirmDialog(getHostActivity());
            exitDialog.setListener(new SimpleConfirmDialog.SimpleConfirmDialogListener() {
                @Override
                public void onCancel() {
                    StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());
                    finish();
                }

                @Override
                public void onConfirm() {}

                @Override
                public void onSkip() {
                    StatsReporter2.logPair(StringCrypto.decryptString(""), getSourceId());
                }
            });
        }
        exitDialog.show();
    }

    private void showSuccessAndFinish() {
        try{
            // Returns if the screen is already finishing, so a second success does not show a
            // second toast.
            if(isFinishing()) return;
            // A Toast needs a Looper on the calling thread. One is prepared if missing, and on a
            // non-main thread Looper.loop() then runs its queue, which blocks until that looper
            // quits.
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }

            //提交成功后弹出提示
            View toastLayout = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.mz, null);
            Toast toast = new Toast(AppContext.getContext());
            toast.setView(toastLayout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
            // Result code 200 tells the caller the post was published.
            setResult(200);
            //刷新下数据
            EventDispatcher.getInstance().post( EventType.REFRESH_ME_STATE);
            finish();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Looper.loop();
            }
        }catch (Exception e){
            // Any exception from inflating, showing or finishing is reported instead of being
            // thrown.
            ErrorReporter2.report(e);
        }
    }

    protected void showLoading() {
        if(loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    protected void hideLoading() {
        if(loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the map, together with the isPageDestroyed checks in the callbacks, stops late
        // uploads from touching this screen.
        super.onDestroy();
        requestTracker.clear();
        uploadedPictures.clear();
    }

    private void requestPermissionsAndPick() {
        // Remaining slots out of eight. Example: three pictures give a limit of 5. With eight,
        // nothing opens.
        final int limit = 8 - picturePaths.size();
        if(limit <= 0) return;
        // Below API 23 the picker opens directly. Otherwise both permissions are checked or
        // requested, and a denial is only logged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(NotificationUtils.hasPermission(this, permissions[0]) && NotificationUtils.hasPermission(this, permissions[1])) {
                AppNavigator.openPhotoPickerForResult(this, limit, 102, getSourceId());
            } else {
                PermissionRequest2.with(this).permissions(permissions)
                        .onGranted(list -> AppNavigator.openPhotoPickerForResult(WhiteMultiPostAct.this, limit, 102, getSourceId()))
                        .onDenied(list -> Log.e(TAG, StringCrypto.decryptString("")))
                        .request();
            }
        } else {
            AppNavigator.openPhotoPickerForResult(this, limit, 102, getSourceId());
        }
    }

    private void updateSubmitButton() {
        // Returns early before the right button exists. Otherwise the alpha is 255 with valid
        // pictures and 76, about 30 percent, without; the text plays no part.
        if (rightButton == null || editText.getText() == null) return;

        if(hasValidPictures()) {
            if(rightButton != null && rightButton.getBackground() != null) {
                rightButton.getBackground().setAlpha(255);
            }
        } else {
            if(rightButton != null && rightButton.getBackground() != null) {
                rightButton.getBackground().setAlpha(76);
            }
        }
    }

    private void uploadPendingPictures() {
        // Starts one pool task per path not yet in the map. Each task reads the file,
        // Base64-encodes it and uploads it. A null read uploads nothing.
        if(picturePaths.isEmpty()) return;
        for(final String path : picturePaths) {
            if(!uploadedPictures.containsKey(path)) {
                ExecutorHolder.getDefaultPool().execute(() -> {
                    try {
                        if(isPageDestroyed()) return;
                        byte[] bytes = FileUtils3.readBytes(path);
                        if(bytes != null) {
                            final String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                            postService.uploadImage(StringCrypto.decryptString(""), path, base64, new ResultCallback5<PostMediaImage>() {
                                @Override
                                public void onSuccess(PostMediaImage image) {
                                    if (isPageDestroyed()) return;

                                    // The key is the server's picture_key when non-empty, else the
                                    // local path. It is stored only if picturePaths holds it and
                                    // it is not stored yet, so a picture removed during upload is
                                    // dropped.
                                    String pictureKey;
                                    if(!TextUtils.isEmpty(image.picture_key)) {
                                        pictureKey = image.picture_key;
                                    } else {
                                        pictureKey = path;
                                    }

                                    if (picturePaths != null &&
                                            picturePaths.contains(pictureKey) &&
                                            !uploadedPictures.containsKey(pictureKey)) {

                                        uploadedPictures.put(pictureKey, image);

                                    }

                                    // Only after a publish click does the last completed upload
                                    // trigger the send.
                                    if (waitingForLoad && allPicturesUploaded()) {
                                        submitPost();
                                    }

                                }

                                @Override
                                public void onFailure(RequestFailException error) {
                                    if(isPageDestroyed()) return;
                                    // Before a publish click, failures are ignored, and the path
                                    // stays out of the map, so the upload is retried by the next
                                    // publish or sync.
                                    if(waitingForLoad) {
                                        handleRequestError(error);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        ErrorReporter2.report(e);
                    }
                });
            }
        }
    }

    /**
     * True when the counts match and every path is a key. Example: paths [a, b] with map {a} give
     * false. An empty list with an empty map gives true, which is why publish checks
     * hasValidPictures first.
     */
    private boolean allPicturesUploaded() {
        if (picturePaths != null && uploadedPictures != null && picturePaths.size() == uploadedPictures.size()) {
            for (String path : picturePaths) {
                if (!uploadedPictures.containsKey(path)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private void syncPictures() {
        // Does nothing once every path has been uploaded. Otherwise it drops map entries for paths
        // no longer listed, iterating a snapshot of the keys, then uploads the missing ones.
        if(picturePaths != null && uploadedPictures != null && !allPicturesUploaded()) {
            Set<String> keys = new HashSet<>(uploadedPictures.keySet());
            for(String k : keys) {
                if(!picturePaths.contains(k))
                    uploadedPictures.remove(k);
            }
            uploadPendingPictures();
        }
    }

    private void publish() {
        // Publishing needs at least one picture that still exists on disk.
        if (!hasValidPictures()) {
            ToastAnimator.showToast(AppContext.getContext(), getResources().getString(R.string.du), false);
            return;
        }
        showLoading();
        if (allPicturesUploaded()) {
            submitPost();
        } else {
            uploadPendingPictures();
        }
        // Set after starting the uploads, so the upload callbacks send the post once the last one
        // finishes.
        waitingForLoad = true;
    }
}
