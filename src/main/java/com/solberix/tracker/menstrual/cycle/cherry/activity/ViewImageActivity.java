/*
 * Shows a swipeable set of images passed in the intent and, depending on the mode extra, offers
 * either saving the current image or returning a result. The pager adapter gets the list of URLs;
 * an indicator and a start index apply only when there is more than one image. Saving checks the
 * two permissions in the permissions array on API 23 and up, then runs one download at a time into
 * the album folder, reporting through toasts. Closing returns the first image with RESULT_SELECTED
 * and finishes without an exit animation.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.adapter.ViewImageAdapter;
import com.solberix.tracker.menstrual.cycle.cherry.widget.VpIndicator;

import java.util.ArrayList;

import app.download.ipc.AppContext;
import app.download.ipc.FileDownloadCallback;
import app.download.ipc.DownloadCallFactory;
import app.download.ipc.GalleryUtil;
import app.download.ipc.InputMethodLeakFixer;
import app.download.ipc.NotificationUtils;
import android.support.annotation.Nullable;
import app.download.ipc.PermissionRequest2;
import app.download.ipc.StringCrypto;
import app.download.ipc.ThreadUtil;
import app.download.ipc.ToastAnimator;
import app.download.ipc.ViewImageClickListener;
import app.download.ipc.ViewImageClickListener2;

public class ViewImageActivity extends BaseActivity {

    private static final String TAG = "ViewImageActivity";

    public static final int MODE_CLICK = 0;
    public static final int MODE_IMAGE = 1;

    public static final int RESULT_SELECTED = 1;

    public static final String EXTRA_IMAGES = StringCrypto.decryptString("");
    public static final String EXTRA_INDEX = StringCrypto.decryptString("");
    public static final String EXTRA_MODE = StringCrypto.decryptString("");

    private ViewPager pager;
    private String[] permissions = new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString("")};
    /**
     * The list of image URLs from EXTRA_IMAGES; the adapter, onSaveClick and finishWithResult all
     * index into it.
     */
    private ArrayList<String> images;
    /**
     * Guards against overlapping downloads: it is set before a download starts and cleared by
     * either callback.
     */
    private boolean downloading = false;
    private DownloadCallFactory imageSaver = new DownloadCallFactory();

    @Override
    protected BackStyle getBackStyle() {
        return BackStyle.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        images = (ArrayList)getIntent().getSerializableExtra(EXTRA_IMAGES);
        pager = (ViewPager) findViewById(R.id.aa4);
        ViewImageAdapter adapter = new ViewImageAdapter(getSupportFragmentManager(), images);
        pager.setAdapter(adapter);

        // With a single image, no indicator is set up and the index extra is ignored. With three
        // images, an index of 3 or -1 is ignored and the pager stays on page 0.
        if (images.size() > 1) {
            VpIndicator indicator = (VpIndicator)findViewById(R.id.n9);
            indicator.setViewPager(pager);
            int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
            if (index >= 0 && index < images.size()) {
                pager.setCurrentItem(index, false);
            }
        }
        ImageView btnRight = (ImageView) findViewById(R.id.oi);
        // The mode defaults to MODE_CLICK; any value other than the two constants leaves the right
        // button without a listener.
        int mode  = getIntent().getIntExtra(EXTRA_MODE, MODE_CLICK);
        if (mode == MODE_CLICK) {
            btnRight.setOnClickListener(new ViewImageClickListener(this));
        } else if (mode == MODE_IMAGE) {
            btnRight.setImageResource(R.drawable.sl);
            btnRight.setOnClickListener(new ViewImageClickListener2(this));
        }
    }

    public final void onSaveClick(View view) {
        // Saves the image on the page currently shown, which may differ from the page the activity
        // opened on.
        saveImage(images.get(pager.getCurrentItem()));
    }

    public final void onCloseClick(View view) {
        finishWithResult();
    }

    private void saveImage(final String url) {
        // Below API 23, permissions are granted at install time, so the download starts without
        // asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both permissions must already be held. If either is missing, both are requested, and
            // the download runs only after they are granted.
            if (NotificationUtils.hasPermission(this, permissions[0])
                    && NotificationUtils.hasPermission(this, permissions[1])) {
                downloadImage(url);
            } else {
                PermissionRequest2.with(this)
                        .permissions(permissions)
                        .onGranted(permissions -> downloadImage(url))
                        .onDenied(permissions -> Log.e(TAG, StringCrypto.decryptString("")))
                        .request();
            }
        } else {
            downloadImage(url);
        }
    }

    private void downloadImage(String url) {
        // A second tap while a download is running is dropped without any message.
        if (downloading) {
            return;
        }
        downloading = true;

        ToastAnimator.showToastRes(AppContext.getContext(), R.string.g9, false);
        final String fileName = GalleryUtil.getFileName(url);
        final String folder = GalleryUtil.getAbsoluteAlbumDir();
        imageSaver.newDownloadCall(url, folder, fileName, new FileDownloadCallback<String>() {
            @Override
            public void onSuccess(String path) {
                // If the page has been destroyed, the flag stays set, so that page never starts
                // another save.
                if (!ViewImageActivity.this.isPageDestroyed()) {
                    downloading = false;
                }
                // Toasts go through ThreadUtil.runOnMainThread so they appear on the main thread,
                // whichever thread the callback runs on. The message is the saved-text resource
                // followed by the file path.
                ThreadUtil.runOnMainThread(() -> ToastAnimator.showToast(AppContext.getContext(),
                        getString(R.string.g_) + path, false));
                GalleryUtil.scanMediaFile(AppContext.getContext(), path);
            }

            @Override
            public void onFailure(@Nullable String errorMessage) {
                ThreadUtil.runOnMainThread(() -> ToastAnimator.showToastRes(AppContext.getContext(),
                        R.string.g8, false));
                if (!ViewImageActivity.this.isPageDestroyed()) {
                    downloading = false;
                }
            }
        });
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        // Returns the first image in the list as a string extra, whatever page is showing.
        intent.putExtra(StringCrypto.decryptString(""), images.get(0));
        setResult(RESULT_SELECTED, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the default exit transition; the call comes right
        // after super.finish, which is where it takes effect.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Clears input-method references to this activity before the base class tears it down.
        InputMethodLeakFixer.clearInputMethodLeak(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a7;
    }
}
