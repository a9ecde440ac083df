/*
 * A video ad view that plays an ad's video URL, or a stored local copy of it, in a VideoPlayer. A
 * placeholder image and a control overlay are stacked with it in the frame. setData checks the
 * URL, resolves the local path, records the autoplay mode and a start time, and then calls
 * initViews. initViews builds the player, placeholder and controller and sets this view as their
 * callback and listener. attachActivity and resetLayout switch between match-parent and
 * wrap-content layouts. The window focus and visibility hooks pause or resume playback while
 * playing is set and shown is still false.
 */
package com.daltedex.ads.naga.internal;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

import app.download.ipc.StringCrypto;

public class VideoAdView3 extends VideoAdView2 {
  /**
   * The last window visibility stored by onWindowVisibilityChanged; INVISIBLE is folded into GONE,
   * so only VISIBLE or GONE is recorded.
   */
  public int visibility = View.VISIBLE;
  /** Whether the video starts by itself once it is prepared. */
  public boolean autoStart = true;
  /** Whether the video is prepared and can play. */
  public boolean ready;

  public final void initViews() {
    // dataSource takes placementId, which setData has already swapped for a stored path when one
    // exists, so initViews relies on running after that step.
    videoController = new VideoPlayer(context);
    VideoPlayer player = (VideoPlayer) videoController;
    player.dataSource = placementId;
    // Errors while setting up the player or its TextureView are swallowed, and initViews still
    // goes on to add the player's view and the other children.
    try {
      player.initPlayer();
      player.textureView = new TextureView(player.context);
      player.textureView.setSurfaceTextureListener(new PlayerSurfaceListener(player));
      player.textureView.setOnClickListener(new PlayerClickListener(player));
    } catch (Throwable e) {
      String.valueOf(e);
    }
    // The children are added in the order player, placeholder, controller, so in the FrameLayout
    // the controller draws on top and the placeholder covers the video.
    addView(((VideoPlayer) videoController).getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    placeHolder = new ImageView(context);
    loadBitmap(1, false);
    placeHolder.setScaleType(ImageView.ScaleType.FIT_XY);
    addView(placeHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    controllerView = new PlayerControllerView(context);
    addView(controllerView.getControllerView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    // playState comes from adItem.button.autoPlay. Values 0 and 2 disable sound; 1 enables sound
    // and calls setMuteState(true) on the controller. Any other value leaves both unchanged.
    switch (playState) {
      case 0:
      case 2:
        ((VideoPlayer) videoController).setSoundEnabled(false);
        break;
      case 1:
        ((VideoPlayer) videoController).setSoundEnabled(true);
        controllerView.setMuteState(true);
        break;
    }

    ((BasePlayer) videoController).callback = this;
    // The callback and the controller listener are attached last, after every child view exists.
    controllerView.setControllerListener(this);
  }

  @Override
  public void setData(@NonNull AdItem item) throws AdException {
    adItem = item;
    // A missing video, or a URL that is not http or https, fails with INVALID_VIDEO_URL before any
    // view is built.
    if (adItem.button.video == null || !URLUtil.isNetworkUrl(adItem.button.video.videoUrl)) {
      throw new AdException(AdErrorCode.INVALID_VIDEO_URL);
    }

    placementId = adItem.button.video.videoUrl;
    // When the decrypted storage already holds this URL, placementId becomes the stored path, so
    // playback uses the local copy.
    if (AdUtils.createStorage(StringCrypto.decryptString("")).contains(placementId)) {
      placementId = AdUtils.createStorage(StringCrypto.decryptString("")).getPath(placementId);
    }
    new StringBuilder(StringCrypto.decryptString(""))
            .append(placementId).toString();
    playState = adItem.button.autoPlay;

    try {
      // The current elapsed realtime is stored as a string under a decrypted key. An exception
      // from this step or from initViews is reported as VIDEO_INIT_FAILED.
      adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
      initViews();
    } catch (Exception ex) {
      throw new AdException(AdErrorCode.VIDEO_INIT_FAILED);
    }

  }

  public VideoAdView3(@NonNull Context context) {
    super(context);
    // listeners starts empty here; addListener ignores null and any listener that is already in
    // the list.
    listeners = new ArrayList<>();
  }

  public void attachActivity(Activity activity) {
    this.activity = activity;
    controllerView.setFullscreenState(true);
    // One match-parent params object is shared by the controller and player views; resetLayout
    // restores both with a shared wrap-content one.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    controllerView.getControllerView().setLayoutParams(params);
    ((VideoPlayer) videoController).getView().setLayoutParams(params);
  }

  public void attachTo(MediaContainer container) {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    ((VideoPlayer) getPlayer()).getView().setClickable(false);
    container.addView(this, params);
  }

  public void addListener(PlayerListener listener) {
    if (listener != null) {
      if (!listeners.contains(listener)) listeners.add(listener);
    }
  }

  public int getAutoPlay() {
    return playState;
  }

  public VideoControllerView getController() {
    // When nothing is set yet, a new, unattached controller is returned rather than null, and it
    // is not stored; getPlayer does the same with a new VideoPlayer.
    if (controllerView != null) return controllerView;
    return new PlayerControllerView(context);
  }

  public Marker getPlayer() {
    if (videoController != null) return videoController;
    return new VideoPlayer(context);
  }

  public void resetLayout() {
    controllerView.setFullscreenState(false);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    controllerView.getControllerView().setLayoutParams(params);
    ((VideoPlayer) videoController).getView().setLayoutParams(params);
  }

  @Override
  public void onWindowFocusChanged(boolean hasWindowFocus) {
    super.onWindowFocusChanged(hasWindowFocus);
    if (videoController == null) return;
    // Once shown is true, neither window hook pauses or resumes playback.
    if (shown) return;

    // Resuming needs the view visible, the window focused and playing set. Losing focus or going
    // GONE while playing pauses, then sets playing back to true so that regaining focus resumes.
    if (visibility == View.VISIBLE && playing && hasWindowFocus) {
      ((VideoPlayer) videoController).resume();
    } else if ((visibility == View.GONE || !hasWindowFocus) && playing) {
      ((VideoPlayer) videoController).pause();
      playing = true;
    }
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);

    // This normalizes the parameter, not the field. For example, a change from INVISIBLE to GONE
    // counts as no change.
    if (visibility == View.INVISIBLE || visibility == View.GONE) {
      visibility = View.GONE;
    }

    // skip when the visibility did not change
    if (visibility == this.visibility) {
      return;
    }

    if (videoController == null) return;
    if (shown) return;
    // The field is only updated after the null and shown checks pass, so while shown or without a
    // player, later calls keep comparing against the old value.
    this.visibility = visibility;
    if (this.visibility == View.VISIBLE && hasWindowFocus() && playing) {
      ((VideoPlayer) videoController).resume();
    } else if ((this.visibility == View.GONE || !hasWindowFocus()) && playing) {
      ((VideoPlayer) videoController).pause();
      playing = true;
    }
  }
}
