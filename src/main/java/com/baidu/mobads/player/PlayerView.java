/*
 * A RelativeLayout that hosts a video surface and a PlayerCore. It reacts to event codes the
 * player reports through PlayerEventForwarder and to surface lifecycle calls through
 * SurfaceCallbackAdapter. init must run before playback: it creates the player, picks a
 * TextureView or SurfaceView surface by API level, and attaches it full size. The flags
 * shouldPlay, startRequested and needsSource decide when playback actually begins. Detaching from
 * the window releases the player.
 */
package com.baidu.mobads.player;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.download.ipc.StringCrypto;

public class PlayerView extends RelativeLayout {
    public Context context;
    public PlayerCore player;
    public View loadingView;
    public PlaybackCallback playbackCallback;
    public VideoSurface surface;
    /**
     * Cleared by events 256 and 257 and by setAutoPlay(false), and set again by resumePlayback or
     * setAutoPlay(true). onResume and the surface callback start playback only while it is true.
     */
    boolean shouldPlay = true;
    /**
     * Set by event 257, so the next start supplies its URL again instead of resuming the failed
     * source.
     */
    private boolean needsSource;
    /**
     * Once start has been called, event 258 resumes playback; nothing clears this flag.
     */
    private boolean startRequested;
    /**
     * Written by the surface callback; onResume does nothing while it is false.
     */
    boolean surfaceReady = false;
    /**
     * Stored even without a player, and reapplied on event 258 so the chosen volume holds from
     * then on.
     */
    private boolean muted;
    SurfaceCallback surfaceCallback = new SurfaceCallbackAdapter(this);
    
    public PlayerView(Context context) {
        super(context);
        this.context = context;
    }

    public void pause() {
        if (player != null) player.pause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    public void onResume() {
        if (!surfaceReady) return;
        if(!shouldPlay) return;
        resumePlayback();
    }


    /**
     * The url is used only after event 257; otherwise playback resumes on the current source and
     * the argument is ignored. Since needsSource starts false, the first source has to come from
     * setDataSource.
     */
    public void start(String url) {
        startRequested = true;

        if (needsSource) {
            needsSource = false;
            setDataSource(url);
        } else {
            resumePlayback();
        }
    }

    /**
     * The listener is detached and the reference dropped, so later calls return at once and init
     * is needed before playing again.
     */
    public void release() {
        if (player == null) {
            return;
        }

        player.stop();
        player.release();
        player.setEventListener((PlayerEventListener) null);
        player = null;
    }

    public void setPlaybackCallback(PlaybackCallback playbackCallback) {
        this.playbackCallback = playbackCallback;
    }

    /**
     * A null or empty url counts as an error and triggers onPlaybackError. With no player, a
     * non-empty url is dropped.
     */
    public void setDataSource(String url) {
        if (TextUtils.isEmpty(url)) {
            resetPlayback();
        } else {
            if (player != null) player.setDataSource(url);
        }
    }

    public boolean isPlaying() {
        return player != null ? player.isPlaying() : false;
    }

    public int getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return player != null ? player.getDuration() : 0;
    }


    /**
     * Muting sets both channels to 0, and unmuting sets both to full volume 1.
     */
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (this.muted)
            setVolume(0f, 0f);
        else
            setVolume(1f, 1f);
    }
    
    @Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
    	release();
    }

    public void init() {
        initPlayer();
        initSurface();
        attachSurface();
    }

    public void setAutoPlay(boolean shouldPlay) {
        this.shouldPlay = shouldPlay;
    }

    private void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Dispatches on the player's numeric event codes; codes not listed here are ignored.
     */
    private void handleEvent(int type) {
        switch (type) {
            case 260:
                hideLoading();
                if (playbackCallback != null) playbackCallback.onPlaybackStart();
                break;

            case 258:
                setMuted(muted);
                // Sizes the surface to the video before any requested playback resumes, so the
                // view is laid out at the video's aspect.
                surface.setVideoSize(player.getVideoWidth(), player.getVideoHeight());
                if (startRequested) {
                    resumePlayback();
                }
                break;

            case 261:
                showLoading();
                break;

            case 262:
                hideLoading();
                break;

            case 256:
                hideLoading();
                // Clearing shouldPlay stops a recreated surface or onResume from restarting the
                // finished video.
                shouldPlay = false;
                if(playbackCallback != null) playbackCallback.onPlaybackComplete();
                break;

            case 257:
                // After this error, the next start sets its URL as a fresh source instead of
                // resuming.
                needsSource = true;
                shouldPlay = false;
                resetPlayback();
                break;

            default:
                break;
        }
    }

    /**
     * Both an empty URL and event 257 end here, so callers see them the same way, as
     * onPlaybackError.
     */
    private void resetPlayback() {
        hideLoading();
        if (player != null) player.reset();
        if (playbackCallback != null) playbackCallback.onPlaybackError();
    }

    /**
     * Repeated calls keep the existing player and its listener.
     */
    private void initPlayer() {
        if (player == null) {
            player = new PlayerCore(context);
            player.setEventListener(new PlayerEventForwarder(this));
        }
    }

    /**
     * A new surface is created on every call; attachSurface then removes all children, so repeated
     * init leaves only the newest surface attached.
     */
    private void initSurface() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            surface = new TextureVideoView(context, surfaceCallback);
        } else {
            surface = new SurfaceVideoView(context, surfaceCallback);
        }
    }

    private void attachSurface() {
        removeAllViews();
        LayoutParams args = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        args.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setBackgroundColor(Color.parseColor(StringCrypto.decryptString("")));
        addView((View) surface, args);
    }

    private void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(context);
            android.widget.RelativeLayout.LayoutParams rule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            rule.addRule(RelativeLayout.CENTER_IN_PARENT);
            loadingView.setLayoutParams(rule);
            addView(loadingView);
        } else {
            loadingView.setVisibility(VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(GONE);
    }

    /**
     * shouldPlay is set only when a player exists, so calling this without one changes nothing.
     */
    private void resumePlayback() {
        if (player != null) {
            shouldPlay = true;
            player.start();
        }
    }

    // Lets PlayerEventForwarder reach the private event handler.
    static void handleEventBridge(PlayerView view, int type) {
        view.handleEvent(type);
    }
}
