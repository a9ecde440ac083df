/*
 * Composes and submits a comment, optionally with one picked image and an anonymous flag. onCreate
 * reads a serialized CommentDraft (target post, comment and reply-user ids, prefilled text) from
 * the Intent, builds the views, wires listeners and starts the image-pick flow straight away.
 * Submitting trims the text, turns an existing image file into a string through FileBase64Task,
 * then passes everything to the comment service. On success it builds a local Comment, posts it
 * through EventDispatcher, shows a centered toast and finishes. The submitting flag blocks a
 * second submit until a result arrives, and back navigation asks for confirmation when text or an
 * image would be lost.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LoadingView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.RectangleImageView;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.download.ipc.ActClickHandlerA;
import app.download.ipc.ActClickHandlerB;
import app.download.ipc.ActClickHandlerE;
import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.Callbacks2;
import app.download.ipc.CameraCallbacks;
import app.download.ipc.CommentQuitPresenter;
import app.download.ipc.Comment;
import app.download.ipc.CommentResponse;
import app.download.ipc.EventDispatcher;
import app.download.ipc.EventType;
import app.download.ipc.FileBase64Task;
import app.download.ipc.ImageLoader;
import app.download.ipc.KeyboardUtils;
import app.download.ipc.LoginManager;
import app.download.ipc.NotificationHelper;
import app.download.ipc.NotificationUtils;
import app.download.ipc.PageName;
import app.download.ipc.PermissionRequest2;
import app.download.ipc.PublishRequest;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StatsReporter2;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.SystemInfoUtil;
import app.download.ipc.TypedPayload;
import app.download.ipc.UserSession;
import app.download.ipc.WhiteCommentActClick2;
import app.download.ipc.WhiteCommentActClick3;

@PageName(name = "WhiteCommentAct")
public class WhiteCommentAct extends BaseActivity {
    /**
     * Intent extra keys read in onCreate; callers must launch this activity with these same
     * constants for the draft and source to be found.
     */
    public static final String EXTRA_COMMENT_DRAFT = StringCrypto.decryptString("");
    public static final String EXTRA_SOURCE = StringCrypto.decryptString("");
    private static final String TAG = "WhiteCommentAct";
    private EditText commentInput;
    private FrameLayout imageContainer;
    private View nicknameHint;
    private View anonymousHint;
    private View anonymousToggle;
    private View addImageButton;
    /**
     * Set just before loading starts and cleared on each failure path and on success, so taps
     * during an upload are ignored.
     */
    private boolean submitting;
    private View submitButton;
    private CommentDraft commentDraft;
    private String source;
    private LoadingView loadingView;
    private View imagePreviewGroup;
    private RectangleImageView previewImage;
    private CommentQuitPresenter exitDialog;
    /**
     * Both entries must be granted before pickImage opens the photo picker directly; otherwise the
     * pair is requested together.
     */
    private String[] permissions = new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString("")};
    private String imagePath;
    private boolean hasInputText = false;
    /**
     * Obtained from ServiceLocator in onCreate and used only by postComment to send the comment.
     */
    private CameraCallbacks commentService;

    @Override
    protected BaseActivity.BackMode getBackMode() {
        return BaseActivity.BackMode.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentService = ServiceLocator.getInstance().getCommentService();
        if (getIntent() != null) {
            // A missing extra leaves the draft null, and the check below replaces it with an empty
            // draft.
            commentDraft = (CommentDraft) getIntent().getSerializableExtra(EXTRA_COMMENT_DRAFT);
            source = getIntent().getStringExtra(EXTRA_SOURCE);
        }

        // An empty draft keeps postId and targetUserId at -1, so a submission from it is treated
        // as a plain comment rather than a reply.
        if (commentDraft == null)
            commentDraft = new CommentDraft();
        // initViews must run first: it reads commentDraft, and the next two calls dereference the
        // views it finds.
        initViews();
        bindListeners();
        fillCommentText();

        StatusBarConfig.with(this).darkFont(true).color(R.color.hb).apply();
    }

    private void fillCommentText() {
        if (!TextUtils.isEmpty(commentDraft.getCommentText()))
            commentInput.setText(commentDraft.getCommentText());
        // The pick flow runs on every creation, so the screen opens with the photo picker or a
        // permission prompt.
        pickImage();
    }

    private void initViews() {
        setTitleText(R.string.ap);
        setRightAction(null, Integer.valueOf(R.drawable.t1), false, new ActClickHandlerA(this));

        commentInput = (EditText) findViewById(R.id.i6);
        // Runs after commentInput is assigned; setMaxLength returns without effect if the field is
        // still null.
        applyLengthLimit();

        imageContainer = (FrameLayout) findViewById(R.id.g8);

        nicknameHint = findViewById(R.id.dx);
        anonymousHint = findViewById(R.id.dw);
        // Only the two hint views are needed here, and both are already found; the draft's flag is
        // read directly from the nested class.
        updateAnonymousVisibility(commentDraft.isAnonymous);
        anonymousToggle = findViewById(R.id.ib);
        addImageButton = findViewById(R.id.nn);
        loadingView = (LoadingView) findViewById(R.id.ue);
        imagePreviewGroup = findViewById(R.id.a0u);
        previewImage = (RectangleImageView) findViewById(R.id.x_);
        submitButton = findViewById(R.id.qs);
    }

    /**
     * Delegates to submitComment, whose submitting guard ignores repeated taps while a submission
     * is in progress.
     */
    public final void onSubmitClick(View v) {
        submitComment();
    }

    private void bindListeners() {

        addImageButton.setOnClickListener(new ActClickHandlerB(this));
        commentInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluates the send button on every edit, so it enables as soon as any
                // non-blank text appears.
                updateSubmitState();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s) || hasInputText)
                    return;
                hasInputText = true;
            }
        });

        anonymousToggle.setOnClickListener(new WhiteCommentActClick2(this));
        imageContainer.setOnClickListener(new WhiteCommentActClick3(this));
        submitButton.setOnClickListener(new ActClickHandlerE(this));
    }

    public final void onAddImageClick(View v)
    {
        pickImage();
    }

    public final void onImageAreaClick(View v)
    {
        pickImage();
    }

    public final void onAnonymousToggle(View v)
    {
        // Flips the flag on the draft itself, which is where postComment and the success handler
        // read it.
        commentDraft.setAnonymous(!commentDraft.isAnonymous());
        updateAnonymousVisibility(commentDraft.isAnonymous);
    }

    /**
     * Only forgets the path; the picked file on disk is left as it is.
     */
    public final void onRemoveImageClick(View v)
    {
        imagePreviewGroup.setVisibility(View.GONE);
        addImageButton.setVisibility(View.VISIBLE);
        imagePath = null;
        updateSubmitState();
    }

    private void updateAnonymousVisibility(boolean isAnonymous) {
        anonymousHint.setVisibility(isAnonymous ? View.VISIBLE : View.GONE);
        nicknameHint.setVisibility(!isAnonymous ? View.VISIBLE : View.GONE);
    }

    /**
     * Only three language codes get a cap: the first gets 5000 characters and the other two 3000;
     * any other or empty language leaves the input unlimited.
     */
    private void applyLengthLimit() {
        String lang = SystemInfoUtil.getLanguage();
        if (!TextUtils.isEmpty(lang)) {
            String languageCode = lang.toLowerCase();
            if (TextUtils.equals(languageCode, StringCrypto.decryptString("")))
                setMaxLength(5000);
            else if (TextUtils.equals(languageCode, StringCrypto.decryptString("")) || TextUtils.equals(languageCode, StringCrypto.decryptString("")))
                setMaxLength(3000);
        }
    }

    private void setMaxLength(int maxLength) {
        if (commentInput == null) return;
        // setFilters replaces the whole filter array, so any filter set earlier on this field is
        // dropped.
        commentInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void submitComment() {
        if (submitting)
            return;
        // Trimmed, so text made only of spaces or line breaks counts as empty here.
        final String text = commentInput.getText().toString().trim();
        // With neither text nor an image path the user only sees a toast; no loading view is shown
        // and submitting stays false.
        if (TextUtils.isEmpty(text) && TextUtils.isEmpty(imagePath)) {
            Toast.makeText(AppContext.getContext(), getResources().getString(R.string.aq), Toast.LENGTH_SHORT).show();
            return;
        }
        submitting = true;
        showLoading();

        // hasImage also checks the file exists, so a path whose file is gone passes the check
        // above but is sent as no image, with an empty image string.
        if (hasImage()) {
            // The task holds the activity only through a WeakReference; an empty result is handled
            // like a failed upload, resetting submitting and hiding the loader.
            FileBase64Task task = new FileBase64Task(imagePath, new WeakReference<>(this), new Callbacks2.ValueCallback<String>() {
                @Override
                public void onValue(String result) {
                    if (!TextUtils.isEmpty(result))
                        postComment(text, result);
                    else {
                        submitting = false;
                        hideLoading();
                        Toast.makeText(AppContext.getContext(), WhiteCommentAct.this.getResources().getString(R.string.u0), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            task.execute();
        } else
            postComment(text, "");
    }

    private void postComment(final String text, final String imageUrl) {
        // The same PNG type constant is sent whatever format the picked file has.
        String postType = PublishRequest.POST_IMAGE_TYPE_PNG;

        // Argument order is author anonymity, reply-target anonymity, target user id, post id,
        // comment id, text, encoded image, image type.
        commentService.configureCapture(
                commentDraft.isAnonymous(),
                commentDraft.isReplyAnonymous(),
                commentDraft.getTargetUserId(),
                commentDraft.getPostId(),
                commentDraft.getCommentId(),
                text,
                imageUrl,
                postType,
                new ResultCallback5<CommentResponse>() {
                    @Override
                    public void onSuccess(CommentResponse commentResponse) {
                        // If the activity is already finishing, nothing else runs, including
                        // clearing submitting and hiding the loader.
                        if (isFinishing())
                            return;
                        // The last argument is chosen by whether the draft targets a reply user
                        // (targetUserId other than -1); the first is true only when an image
                        // string was sent.
                        StatsReporter2.logFlaggedText(
                                !TextUtils.isEmpty(imageUrl),
                                commentDraft.isAnonymous(),
                                String.valueOf(commentDraft.postId),
                                text,
                                source,
                                StringCrypto.decryptString(""),
                                StringCrypto.decryptString(""),
                                StringCrypto.decryptString(commentDraft.getTargetUserId() != -1 ? "" : ""));

                        StatsReporter2.logPostFromSource(
                                StringCrypto.decryptString(""),
                                StatsReporter2.ReportEvent.create(getPageId(), getPageFrom()));

                        submitting = false;
                        // Post and server comment ids are always set; author, text, times and
                        // reply fields are filled only when a logged-in user with detail info
                        // exists.
                        final Comment newComment = new Comment();
                        newComment.setPostId(commentDraft.getPostId());
                        newComment.setCommentId(commentResponse.commentId);

                        UserSession currentUser = LoginManager.getInstance().getUser();
                        if (currentUser != null && currentUser.getDetailUserInfo() != null) {
                            newComment.setUserId(currentUser.getDetailUserInfo().getUserId());
                            newComment.setName(currentUser.getDetailUserInfo().getName());
                            newComment.setUserPictureUrl(currentUser.getDetailUserInfo().getPictureUrl());
                            // Reads the input again rather than the captured text, so it matches
                            // what was sent unless the field changed during the request.
                            newComment.setText(commentInput.getText().toString().trim());
                            // Milliseconds divided by 1000 gives whole seconds, e.g. 12,345 ms
                            // becomes 12.
                            newComment.setCreateTime(System.currentTimeMillis() / 1000);
                            newComment.setUpdateTime(System.currentTimeMillis() / 1000);
                            newComment.setAnonymous(commentDraft.isAnonymous() ? 1 : 0);

                            // -1 is the draft's default, so reply fields are copied only for
                            // drafts that name a target user.
                            if (commentDraft.getTargetUserId() != -1) {
                                newComment.setReplyUserId(commentDraft.getTargetUserId());
                                newComment.setReplyUserName(commentDraft.getTargetName());
                                newComment.setReplyAnonymous(commentDraft.isReplyAnonymous() ? 1 : 0);
                            }

                            newComment.setPictureUrl(commentResponse.pictureUrl);
                        }

                        // Listeners receive the newly built comment without a reload; this happens
                        // even when the user details were missing.
                        EventDispatcher.getInstance().post(new TypedPayload(0, newComment, 2));
                        hideLoading();
                        // Hides the loader first, since showSuccessAndFinish ends the activity.
                        showSuccessAndFinish();
                        NotificationHelper.showReminder(4);
                    }

                    @Override
                    public void onFailure(RequestFailException exception) {
                        StatsReporter2.logFlaggedText(
                                !TextUtils.isEmpty(imageUrl),
                                commentDraft.isAnonymous(),
                                String.valueOf(commentDraft.postId),
                                text,
                                StringCrypto.decryptString(""),
                                StringCrypto.decryptString(""),
                                StringCrypto.decryptString(""),
                                StringCrypto.decryptString(commentDraft.getTargetUserId() != -1 ? "" : ""));

                        // Resets the guard and loader so the user can try again with the same text
                        // and image.
                        submitting = false;
                        hideLoading();
                        Toast.makeText(AppContext.getContext(), WhiteCommentAct.this.getResources().getString(R.string.u0), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Every new path immediately updates the preview, keeping the thumbnail and add button in step
     * with imagePath.
     */
    private void setImagePath(String into) {
        imagePath = into;
        refreshImagePreview();
    }

    private void refreshImagePreview() {
        // The preview appears only when the file exists; a stale path shows the add button again
        // and is logged.
        if (hasImage()) {
            imagePreviewGroup.setVisibility(View.VISIBLE);
            addImageButton.setVisibility(View.GONE);
            ImageLoader.load(getActivityContext(), imagePath, previewImage);
        } else {
            imagePreviewGroup.setVisibility(View.GONE);
            addImageButton.setVisibility(View.VISIBLE);
            AppContext.log(TAG, StringCrypto.decryptString("") + imagePath);
        }
    }

    /**
     * Both a non-empty path and an existing file are needed, so an image deleted after picking
     * counts as no image.
     */
    private boolean hasImage() {
        if (TextUtils.isEmpty(imagePath))
            return false;
        return new File(imagePath).exists();
    }

    private void pickImage() {
        // From Android 6.0 (API 23) these permissions are granted at runtime; on older versions
        // they come with installation, so the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (NotificationUtils.hasPermission(this, permissions[0]) && NotificationUtils.hasPermission(this, permissions[1])) {
                // Request code 102 is the one onActivityResult checks for the returned image
                // paths.
                AppNavigator.openPhotoPickerForResult(this, 1, 102, TAG);
            } else {
                PermissionRequest2.with(this)
                        .permissions(permissions)
                        .onGranted(list -> AppNavigator.openPhotoPickerForResult(this, 1, 102, TAG))
                        .onDenied(list -> Log.e(TAG, StringCrypto.decryptString("")))
                        .start();
            }
        } else {
            AppNavigator.openPhotoPickerForResult(this, 1, 102, TAG);
        }
    }

    // The title bar send button is dimmed and disabled while there is neither text nor an image
    private void updateSubmitState() {
        // Returns silently when the title button or its background is absent, so it is safe before
        // the title bar exists.
        if (titleRightButton == null || commentInput.getText() == null || titleRightButton.getBackground() == null)
            return;
        if (TextUtils.isEmpty(commentInput.getText().toString().trim()) && TextUtils.isEmpty(imagePath)) {
            // 0x4C is 76 of 255, about 30 percent opacity, for the disabled look; 0xFF below
            // restores full opacity.
            titleRightButton.getBackground().setAlpha(0x4C);
            titleRightButton.setEnabled(false);
        } else {
            titleRightButton.getBackground().setAlpha(0xFF);
            titleRightButton.setEnabled(true);
        }
    }

    protected void showLoading() {
        if (loadingView != null)
            loadingView.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
    }

    private void showSuccessAndFinish() {
        if (isFinishing())
            return;
        // Toast needs a Looper on the calling thread, so one is prepared if this thread has none.
        if (Looper.myLooper() == null)
            Looper.prepare();
        View layout = LayoutInflater.from(AppContext.getContext()).inflate(R.layout.mz, null);
        Toast toast = new Toast(AppContext.getContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // Result code 200 tells the launching screen that a comment was posted.
        setResult(200);

        // Posted before finish so listeners can refresh state after the comment is published.
        EventDispatcher.getInstance().post(EventType.REFRESH_ME_STATE);
        finish();
        Looper.loop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from picker request 102 with result code 1 are handled; anything else falls
        // through to the base class.
        if (requestCode == 102 && resultCode == 1) {
            ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(StringCrypto.decryptString(""));
            if (paths != null && !paths.isEmpty()) {
                // The picker was opened with 1 as its second argument, and only the first returned
                // path is used here.
                setImagePath(paths.get(0));
            } else {
                Toast.makeText(AppContext.getContext(), StringCrypto.decryptString(""), Toast.LENGTH_SHORT).show();
            }
            // Runs for both outcomes, so the send button reflects whatever imagePath now holds.
            updateSubmitState();
        }
    }

    @Override
    public void onBackPressed() {
        // Uses untrimmed text, so whitespace-only input still asks for confirmation even though
        // submit would reject it.
        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(commentInput.getText().toString()))
            super.onBackPressed();
        else
            showExitDialog();
    }

    @Override
    protected void onNavigateBack() {
        // Same emptiness test as onBackPressed, but the soft keyboard is hidden before the dialog
        // opens.
        if (TextUtils.isEmpty(imagePath) && TextUtils.isEmpty(commentInput.getText().toString()))
            finish();
        else {
            KeyboardUtils.hideKeyboard(this);
            showExitDialog();
        }
    }

    private void showExitDialog() {
        // Built lazily once and then reused on later back presses.
        if (exitDialog == null) {
            exitDialog = new CommentQuitPresenter(getHostActivity());
            exitDialog.setQuitListener(new CommentQuitPresenter.QuitListener() {
                @Override
                public void onConfirm() {
                    // Confirming discards the text and image; nothing is saved back into the
                    // draft.
                    finish();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
        exitDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bk;
    }

    /**
     * Serializable so it can travel in the launching Intent under EXTRA_COMMENT_DRAFT; the
     * activity treats targetUserId -1 as a plain comment on postId.
     */
    public static class CommentDraft implements Serializable {
        private float relateType;
        private boolean isAnonymous;
        private boolean isReplyAnonymous;
        private long postId = -1;
        /**
         * Defaults to 0 and is passed unchanged to the comment service.
         */
        private long commentId;
        private long targetUserId = -1;
        private String commentText;
        private String targetName;

        public float getRelateType() {
            return relateType;
        }

        public void setRelateType(float type) {
            relateType = type;
        }

        public boolean isAnonymous() {
            return isAnonymous;
        }

        public void setAnonymous(boolean anonymous) {
            isAnonymous = anonymous;
        }

        public boolean isReplyAnonymous() {
            return isReplyAnonymous;
        }

        public void setReplyAnonymous(boolean reply) {
            isReplyAnonymous = reply;
        }

        public long getPostId() {
            return postId;
        }

        public void setPostId(long id) {
            postId = id;
        }

        public long getTargetUserId() {
            return targetUserId;
        }

        public void setTargetUserId(long id) {
            targetUserId = id;
        }

        public String getCommentText() {
            return commentText;
        }

        public void setCommentText(String text) {
            commentText = text;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String name) {
            targetName = name;
        }

        public long getCommentId() {
            return commentId;
        }

        public void setCommentId(long id) {
            commentId = id;
        }
    }
}
