/*
 * Full-screen image viewer for a path or URL given in the intent. It loads the image with Glide,
 * shows a loading view until the image arrives and closes on load failure. In the default mode the
 * save button downloads the image into the album directory after the storage permissions are
 * granted. In the framed mode the button is wired to a listener that has no URL. The saving flag
 * keeps to one download at a time.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LoadingView;

import app.download.ipc.AppContext;
import app.download.ipc.FileDownloadCallback;
import app.download.ipc.DownloadCallFactory;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.GalleryUtil;
import app.download.ipc.ImageActClickListener;
import app.download.ipc.ImageActClickListener2;
import app.download.ipc.ImageActClickListenerB;
import app.download.ipc.ImageActUrlClickListener;
import app.download.ipc.ImageLoader;
import app.download.ipc.InputMethodLeakFixer;
import app.download.ipc.Keep;
import android.support.annotation.Nullable;
import app.download.ipc.NotificationUtils;
import app.download.ipc.PermissionRequest2;
import app.download.ipc.StringCrypto;
import app.download.ipc.ThreadUtil;
import app.download.ipc.ToastAnimator;

/***
 * 图片浏览页面
 */

@Keep(value = "ImageAct")
public class ImageAct extends BaseActivity {

    /**
     * TYPE_FRAMED and MODE_FRAMED share the value 1; loadImage compares mode against MODE_FRAMED.
     */
    public static final int TYPE_PLAIN = 0;
    public static final int TYPE_FRAMED = 1;

    public static final int MODE_FRAMED = 1;

    private static final String TAG = "ImageAct";

    public static final String EXTRA_IMAGE_PATH = StringCrypto.decryptString("");
    public static final String EXTRA_MODE = StringCrypto.decryptString("");

    private String imagePath;
    private int mode = TYPE_PLAIN;

    /**
     * Exactly two permissions; checkPermissionsAndSave checks indexes 0 and 1, so both must be
     * present.
     */
    private String[] permissions = {
            StringCrypto.decryptString(""),
            StringCrypto.decryptString("")
    };

    /**
     * True from the start of a download until either callback resets it; savePicture ignores calls
     * while it is set.
     */
    private boolean saving = false;
    /**
     * One saver instance is reused for every save from this page.
     */
    private DownloadCallFactory imageSaver = new DownloadCallFactory();

    @Override
    protected PageType getPageType() {
        return PageType.NORMAL_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aq;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Errors are reported instead of thrown, so a failed background does not stop the page
        // from opening.
        applyWindowBackground();
        super.onCreate(savedInstanceState);
        // Both the path and the mode come from the intent, so without it the page closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }

        imagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        mode = getIntent().getIntExtra(EXTRA_MODE, TYPE_PLAIN);

        if (TextUtils.isEmpty(imagePath)) {
            finish();
            return;
        }

        loadImage(imagePath);
    }

    private void loadImage(String url) {
        FrameLayout frameLayout = findViewById(R.id.mw);
        ImageView imageView = findViewById(R.id.mu);
        LoadingView loadingView = findViewById(R.id.uc);
        ImageView saveButton = findViewById(R.id.oi);
        loadingView.setVisibility(View.VISIBLE);
        // Mode 1 gets the sl drawable and a listener without a URL. Any other value, including
        // TYPE_PLAIN, gets mipmap o and a listener holding the URL for saving.
        if (mode == MODE_FRAMED) {
            saveButton.setImageResource(R.drawable.sl);
            ImageLoader.load(getGlideContext(), url, new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imageView.setImageDrawable(resource);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // A failed load closes the page; the loading view is hidden only on success.
                    finish();
                }
            });
            saveButton.setOnClickListener(new ImageActClickListener2(this));
        } else {
            saveButton.setImageResource(R.mipmap.o);
            ImageLoader.load(getGlideContext(), url, new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    imageView.setImageDrawable(resource);
                    loadingView.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    finish();
                }
            });
            saveButton.setOnClickListener(new ImageActUrlClickListener(this, url));
        }
        // Taps on the image and on the surrounding frame go to separate listeners.
        imageView.setOnClickListener(new ImageActClickListenerB(this));
        frameLayout.setOnClickListener(new ImageActClickListener(this));
    }

    public final void onConfirmClick(View v) {
        returnResult();
    }

    public final void onSaveClick(String url, View v) {
        checkPermissionsAndSave(url);
    }

    public final void onCloseClick(View v) {
        finish();
    }

    public final void onCancelClick(View v) {
        finish();
    }

    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra(StringCrypto.decryptString(""), imagePath);
        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK, so the caller must check
        // for 1 to read the path.
        setResult(1, intent);
        finish();
    }

    /**
     * On API 23+ both permissions must already be held, or they are requested, and a denial is
     * only logged. Below 23 the save starts at once. Always returns true.
     */
    private boolean checkPermissionsAndSave(String url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (NotificationUtils.hasPermission(this, permissions[0]) &&
                    NotificationUtils.hasPermission(this, permissions[1])) {
                savePicture(url);
            } else {
                PermissionRequest2.with(this)
                        .permissions(permissions)
                        .onGranted(permissions -> savePicture(url))
                        .onDenied(permissions -> {
                            Log.e(TAG, StringCrypto.decryptString(""));
                        })
                        .start();
            }
        } else {
            savePicture(url);
        }
        return true;
    }

    private void savePicture(String url) {
        // A second tap during a download does nothing until a callback clears the flag.
        if (saving) {
            return;
        }
        saving = true;
        ToastAnimator.showToastRes(AppContext.getContext(), R.string.g9, false);
        // The file name comes from the URL, and the file is written into the absolute album
        // directory.
        String filename = GalleryUtil.getSimpleFileName(url);
        String directory = GalleryUtil.getAbsoluteAlbumDir();
        imageSaver.newDownloadCall(url, directory, filename, new FileDownloadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Toasts are posted through ThreadUtil.runOnMainThread, so the callback thread
                // does not matter. The success text appends data, which is also passed to
                // GalleryUtil.scanMediaFile.
                ThreadUtil.runOnMainThread(() -> ToastAnimator.showToast(AppContext.getContext(),getString(R.string.g_) + data,false));
                saving = false;
                GalleryUtil.scanMediaFile(AppContext.getContext(), data);
            }

            @Override
            public void onFailure(@Nullable String data) {
                ThreadUtil.runOnMainThread(() -> ToastAnimator.showToastRes(AppContext.getContext(), R.string.g8, false));
                // Clearing the flag lets the user retry after a failure.
                saving = false;
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Disables the exit animation on every path that finishes this page, including load
        // failures.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy while the activity is still valid.
        InputMethodLeakFixer.clearInputMethodLeak(this);
        super.onDestroy();
    }

    private void applyWindowBackground() {
        try {
            getWindow().getDecorView().setBackgroundResource(R.color.ah);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }
}
