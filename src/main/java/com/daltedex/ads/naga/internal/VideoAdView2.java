/*
 * Video ad view that receives the player's callbacks. Each callback updates the cover placeholder
 * and the controller view, fires tracking URLs from adItem.button.video, then relays the event to
 * every non-null entry in listeners. The cover comes from a BitmapLoadTask that reports back
 * through onBitmapLoaded. Start, quartile and complete URL lists are copied and then cleared, so
 * each one fires once. The paused, resumed and general tracking lists fire on every matching
 * event. Several callbacks store timestamps as extras on the shared adRequest session, and
 * detaching schedules a delayed runnable that reattaching cancels.
 */
package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.download.ipc.StringCrypto;

public class VideoAdView2 extends BaseAdView implements PlayerListener, LoadingListener, BitmapLoadTask.BitmapCallback {
    public Activity activity;
    /**
     * Not assigned in this class. Every callback iterates it directly, so it must be set before
     * the player calls back. Null entries are skipped.
     */
    public List<PlayerListener> listeners;

    /**
     * Cast to VideoPlayer wherever it is used, so it must be a VideoPlayer.
     */
    public VideoController videoController;
    public VideoControllerView controllerView;
    public String placementId;

    public Bitmap coverBitmap;
    public ImageView placeHolder;
    public BitmapLoadTask bitmapTask;

    /**
     * False until the first onStop. It separates the first start, which fires the start URLs, from
     * later ones, which fire the resumed URLs.
     */
    public boolean started = false;
    /**
     * Holds the last value seen by onMuteChanged, which acts only when that value changes.
     */
    public boolean loading = false;
    public boolean playing = false;
    /**
     * Not set in this class. onPosition resumes playback on its own only when this is 1 or 2.
     */
    public int playState;

    public boolean attached;
    /**
     * Makes sure the blurred cover is put into the placeholder at most once.
     */
    public boolean coverApplied = false;
    /**
     * Posted 3000 ms after detach and removed on attach.
     */
    public Runnable attachRunnable = new DelayedStopRunnable(this);

    public VideoAdView2(@NonNull Context context) {
        super(context);
    }

    public static void removePreDrawListener(VideoAdView2 view, ViewTreeObserver.OnPreDrawListener listener) {
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    public static boolean isAttached(VideoAdView2 view) {
        return view.attached;
    }

    public static boolean isDestroyed(VideoAdView2 view) {
        return view.destroyed;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        MainThread.removeCallbacks(this.attachRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        MainThread.postDelayed(this.attachRunnable, 3000L);
    }

    @Override
    public void destroy() {
        this.destroyed = true;

        try {
            if (this.videoController != null) {
                ((VideoPlayer)this.videoController).release();
            }

            // Only an unfinished task is cancelled. A cancelled task skips its callback, so
            // onBitmapLoaded is not called after destroy.
            if (this.bitmapTask != null && this.bitmapTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.bitmapTask.cancel(true);
            }
        } catch (Throwable ex) {
        }

    }

    /**
     * scaleRatio becomes the task's maxSize. The video URL goes in as the cover and the image URL
     * as the image, so the image URL is tried first and a video frame is the fallback.
     */
    public void loadBitmap(int scaleRatio, boolean blur) {
        try {
            // Cancelling the previous unfinished task means an older load cannot overwrite a newer
            // cover.
            if (this.bitmapTask != null && this.bitmapTask.getStatus() != AsyncTask.Status.FINISHED) {
                this.bitmapTask.cancel(true);
            }

            this.bitmapTask = new BitmapLoadTask(scaleRatio, blur, this);
            AsyncExecutors.execute(this.bitmapTask, new String[]{this.adItem.button.video.videoUrl, this.adItem.button.video.imageUrl});
        } catch (Exception e) {
        }

    }

    /**
     * A null bitmap is ignored and the placeholder stays as it was. placeHolder is used without a
     * null check, so it must exist here.
     */
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            this.coverBitmap = bitmap;
            // The placeholder is shown only if playback has not started yet.
            this.setPlaceHolderVisibility(!this.started);
            this.placeHolder.setImageBitmap(this.coverBitmap);

            this.getViewTreeObserver().addOnPreDrawListener(new FirstDrawListener(this));
        }

    }

    /**
     * On true, this view is handed to InterstitialActivity through pendingView. That cast needs
     * this object to be a VideoAdView3. On false, the activity it was attached to is finished.
     */
    public void onPrimaryChanged(boolean playing) {
        String log = StringCrypto.decryptString("") + playing;

        if (playing) {
            Context context = this.context;
            InterstitialActivity.pendingView = (VideoAdView3) this;
            Intent intent = new Intent(context, InterstitialActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (this.activity != null) {
            this.activity.finish();
        }

    }

    public void onPlayError(int what, int extra) {
        String log = StringCrypto.decryptString("") + what + StringCrypto.decryptString("") + extra;

        // Stores both error codes and the started flag in one session extra before the listeners
        // are told.
        this.adRequest.putExtra(StringCrypto.decryptString(""), StringCrypto.decryptString("") + what + StringCrypto.decryptString("") + extra + StringCrypto.decryptString("") + this.started + StringCrypto.decryptString(""));
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = (PlayerListener) iterator.next();
            if (listener != null) {
                listener.onPlayError(what, extra);
            }
        }

    }

    /**
     * Sets playing to false and fires the paused URLs on every call, since that list is not
     * cleared.
     */
    public void onStart() {
        this.playing = false;
        this.sendTrackingUrls(this.adItem.button.video.pausedUrls);
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = (PlayerListener) iterator.next();
            if (listener != null) {
                listener.onStart();
            }
        }

    }

    /**
     * Sets playing to true, shows the player view and hides the overlays. The first call also
     * fires the start URLs, and later calls fire the resumed URLs.
     */
    public void onStop() {
        this.playing = true;
        ((VideoPlayer) this.videoController).getView().setVisibility(VISIBLE);
        this.notifyPlaybackStarted();
        Iterator iterator;
        if (this.started) {
            this.sendTrackingUrls(this.adItem.button.video.resumedUrls);
            iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                PlayerListener listener = (PlayerListener) iterator.next();
                if (listener != null) {
                    listener.onStop();
                }
            }
        } else {
            this.started = true;
            this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
            List track = this.adItem.button.video.startUrls;
            if (track != null && !track.isEmpty()) {
                // The copy is taken before the shared list is cleared. Clearing it is what stops
                // the start URLs from firing again.
                ArrayList urls = new ArrayList(track);
                this.adItem.button.video.startUrls.clear();
                this.sendTrackingUrls(urls);
            }

            iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                PlayerListener listener = (PlayerListener) iterator.next();
                if (listener != null) {
                    listener.onStop();
                }
            }
        }

    }

    /**
     * Fires the general tracking URLs on every call.
     */
    public void onPause() {
        this.sendTrackingUrls(this.adItem.button.trackingUrls);
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = (PlayerListener) iterator.next();
            if (listener != null) {
                listener.onPause();
            }
        }

    }

    public void onResume() {
        this.notifyPlaybackStarted();
        // Stores a fresh timestamp on each resume.
        this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = (PlayerListener) iterator.next();
            if (listener != null) {
                listener.onResume();
            }
        }

    }

    public void onMuteChanged(boolean muted) {
        // A repeat of the same value changes nothing and notifies no one.
        if (this.loading != muted) {
            this.loading = muted;
            this.controllerView.setLoadingVisibility(this.loading);
            Iterator iterator = this.listeners.iterator();

            while (iterator.hasNext()) {
                PlayerListener listener = (PlayerListener) iterator.next();
                if (listener != null) {
                    listener.onMuteChanged(this.loading);
                }
            }
        }

    }

    /**
     * The flag goes straight to setSoundEnabled.
     */
    public void onBottomRightChanged(boolean muted) {
        String log = StringCrypto.decryptString("") + muted;

        if (this.videoController != null) {
            ((VideoPlayer) this.videoController).setSoundEnabled(muted);
        }

    }

    public void onTopLeftChanged(boolean visible) {
        String log = StringCrypto.decryptString("") + visible;

        // True resumes and false pauses. Without a controller nothing happens.
        if (visible && this.videoController != null) {
            ((VideoPlayer) this.videoController).resume();
        } else if (this.videoController != null) {
            ((VideoPlayer) this.videoController).pause();
        }

    }

    /**
     * Fits the video inside this view while keeping its aspect ratio. Example: a 1080x1920 view
     * and a 1280x720 video give ratios of 0.84375 and about 2.67. The smaller one wins, so the
     * size is 1080x607, since 607.5 is truncated.
     */
    public void onPosition(int position) {
        String log = StringCrypto.decryptString("") + position;

        int parentWidth = this.getWidth();
        int parentHeight = this.getHeight();
        int videoWidth = ((VideoPlayer) this.videoController).player.getVideoWidth();
        int videoHeight = ((VideoPlayer) this.videoController).player.getVideoHeight();
        float widthScaleRatio = (float) parentWidth / (float) videoWidth;
        float heightScaleRatio = (float) parentHeight / (float) videoHeight;
        float ratio = widthScaleRatio < heightScaleRatio ? widthScaleRatio : heightScaleRatio;
        int width = (int) ((float) videoWidth * ratio);
        int height = (int) ((float) videoHeight * ratio);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        ((VideoPlayer) this.videoController).getView().setLayoutParams(params);
        this.controllerView.getControllerView().setLayoutParams(params);
        // This view then wraps its content, so it shrinks to the fitted video size. It needs
        // layout params, so it must already be in a parent.
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.setLayoutParams(layoutParams);
        this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(position));
        this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
        // The play button is shown here and hidden again below when playback resumes on its own.
        this.controllerView.setLoadingVisibility(false);
        this.controllerView.setPlayButtonVisibility(true);
        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = (PlayerListener) iterator.next();
            if (listener != null) {
                listener.onPosition(position);
            }
        }

        if ((this.playState == 1 || this.playState == 2) && ViewUtils.isViewVisible(this, 1, 1)) {
            this.controllerView.setPlayButtonVisibility(false);
            ((VideoPlayer) this.videoController).resume();
        }

    }

    public void onBuffer(int current, int duration) {
        Iterator iterator;
        // The first progress above zero hides the placeholder. The placeholder then gets a blurred
        // copy of the cover once, while it is hidden.
        if (current > 0 && this.placeHolder != null && this.placeHolder.getVisibility() == VISIBLE) {
            this.setPlaceHolderVisibility(false);
            if (!this.coverApplied && this.placeHolder != null && this.coverBitmap != null) {
                this.coverApplied = true;
                Bitmap track1 = AdUtils.blurBitmap(this.coverBitmap, 4);
                if (track1 != null) {
                    this.placeHolder.setImageBitmap(track1);
                }
            }
        }

        this.controllerView.setProgress(current, duration);
        List track2 = null;
        // Quartile trackers: 3/4, 1/2 and 1/4 of the duration
        if (current * 4 >= duration * 3) {
            // The timestamp is stored only once per key, so the first time the branch is reached
            // is kept.
            if (!this.adRequest.extras.containsKey(StringCrypto.decryptString(""))) {
                this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
            }

            if (this.adItem.button.video.thirdQuartileUrls != null && !this.adItem.button.video.thirdQuartileUrls.isEmpty()) {
                track2 = new ArrayList(this.adItem.button.video.thirdQuartileUrls);
                this.adItem.button.video.thirdQuartileUrls.clear();
            }
        } else if (current * 2 >= duration) {
            if (!this.adRequest.extras.containsKey(StringCrypto.decryptString(""))) {
                this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
            }

            if (this.adItem.button.video.midpointUrls != null && !this.adItem.button.video.midpointUrls.isEmpty()) {
                track2 = new ArrayList(this.adItem.button.video.midpointUrls);
                this.adItem.button.video.midpointUrls.clear();
            }
        } else if (current * 4 >= duration) {
            if (!this.adRequest.extras.containsKey(StringCrypto.decryptString(""))) {
                this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
            }

            if (this.adItem.button.video.firstQuartileUrls != null && !this.adItem.button.video.firstQuartileUrls.isEmpty()) {
                track2 = new ArrayList(this.adItem.button.video.firstQuartileUrls);
                this.adItem.button.video.firstQuartileUrls.clear();
            }
        }

        // When no branch set URLs, track2 is null and sendTrackingUrls skips it.
        this.sendTrackingUrls(track2);
        iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener track = (PlayerListener) iterator.next();
            if (track != null) {
                track.onBuffer(current, duration);
            }
        }

    }

    public void onVideoComplete() {
        this.playing = false;
        // The completion timestamp is written only once, even if completion repeats.
        if (!this.adRequest.extras.containsKey(StringCrypto.decryptString(""))) {
            this.adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
        }

        ((VideoPlayer) this.videoController).getView().setVisibility(GONE);
        this.controllerView.onComplete();
        List track = this.adItem.button.video.completeUrls;
        if (track != null && !track.isEmpty()) {
            ArrayList urls = new ArrayList(track);
            this.adItem.button.video.completeUrls.clear();
            this.sendTrackingUrls(urls);
        }

        Iterator iterator = this.listeners.iterator();

        while (iterator.hasNext()) {
            PlayerListener listener = (PlayerListener) iterator.next();
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

    }

    /**
     * Tolerates a missing placeholder, unlike onBitmapLoaded and onBuffer, which use it directly.
     */
    public void setPlaceHolderVisibility(boolean visible) {
        if (this.placeHolder != null) {
            this.placeHolder.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** The video plays: the cover, the loading spinner and the play button go away. */
    public void notifyPlaybackStarted() {
        setPlaceHolderVisibility(false);
        controllerView.setLoadingVisibility(false);
        controllerView.setPlayButtonVisibility(false);
    }

    /**
     * A null or empty list sends nothing. Each call sends through a new TrackingUrlSender.
     */
    public void sendTrackingUrls(List urls) {
        if (urls != null && !urls.isEmpty()) {
            new TrackingUrlSender(urls).sendTrackingUrls();
        }
    }
}
