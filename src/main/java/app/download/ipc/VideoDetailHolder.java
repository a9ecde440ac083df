/*
 * Binds one VideoInfo to an inline GSY player row. bindVideo loads the cover with Glide into an
 * ImageView made in code and configures the player through VideoOptionBuilder with that cover as
 * the thumbnail. It routes taps on mute, back, share and the whole row through click listeners
 * that reach the holder after the click aspect. Mute state lives in the static
 * VideoPlayManager.soundOff, which every row shares. When playback completes or stops while the
 * network is down, a registered PlayController takes over.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Row that plays one VideoInfo inline, with mute, share and back buttons and a cover image as the
 * thumbnail.
 */
public class VideoDetailHolder<T> extends ItemHolder<T> {

    private RequestManager glide;
    private ItemCallback listener;
    private ImageView coverView, shareButton, muteButton, backButton;
    private StandardGSYVideoPlayer player;
    private VideoOptionBuilder playerBuilder;
    /**
     * Play tag given to every player built here, paired with the row's adapter position as the
     * play position.
     */
    public static final String PLAY_TAG;
    private TextView titleView;
    /**
     * Built with 1000; onShareClick drops a tap while it reports the interval has not elapsed.
     */
    private IntervalThrottle clickThrottle;

    static {
        PLAY_TAG = "eey";
    }

    public VideoDetailHolder(RequestManager glide, View view, ItemCallback<T> listener) {
        super(view);
        this.glide = glide;
        this.listener = listener;
        player = view.findViewById(R.id.player);
        muteButton = view.findViewById(R.id.mute);
        shareButton = view.findViewById(R.id.share);
        titleView = view.findViewById(R.id.video_title);
        backButton = view.findViewById(R.id.video_back);
        // Not part of the layout; the builder takes it as the thumbnail, and the same instance is
        // reused on every bind.
        coverView = new ImageView(context);
        playerBuilder = new VideoOptionBuilder();
        clickThrottle = new IntervalThrottle(1000);
    }

    @Override
    public void bindData(T obj) {
        if (obj instanceof VideoInfo) {
            bindVideo((VideoInfo) obj);
        }
    }

    private void bindVideo(VideoInfo item) {
        // Without a context or an item, the bind does nothing, so listeners from the previous bind
        // stay on the buttons.
        if (context == null || item == null) {
            return;
        }

        ImageLoader.display(glide, item.getImageNormal(), coverView);
        // A view can have only one parent, so the cover is detached from its previous bind before
        // the builder attaches it again.
        if (coverView.getParent() != null) {
            ((ViewGroup) coverView.getParent()).removeView(coverView);
        }

        player.getTitleTextView().setVisibility(View.GONE);
        titleView.setText(item.getTitle());
        player.getBackButton().setVisibility(View.GONE);
        playerBuilder.setIsTouchWiget(false)
                .setThumbImageView(coverView)
                .setUrl(item.getVideoUrl())
                .setVideoTitle(item.getTitle())
                .setLooping(true)
                .setCacheWithPlay(true)
                .setNeedShowWifiTip(false)
                .setPlayTag(PLAY_TAG)
                .setPlayPosition(getAdapterPosition())
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new VideoCallbackAdapter() {

                    @Override
                    public void onStarted(String url, Object... objects) {
                        super.onStarted(url, objects);
                        // In full screen the inline mute state is not applied. Otherwise the
                        // shared soundOff flag goes to PlaybackManager, and setMuteIcon shows the
                        // button that was hidden at bind.
                        if (player != null && !player.isIfCurrentIsFullscreen()) {
                            PlaybackManager.getInstance().setMuted(VideoPlayManager.soundOff);
                            setMuteIcon(VideoPlayManager.soundOff);
                        }
                    }

                    @Override
                    public void onResumed(String url, Object... objects) {
                        super.onResumed(url, objects);
                        // Acts only while the player is in a playing state: a paused player
                        // resumes, and any other state is paused.
                        if (player != null && player.isInPlayingState()) {
                            // 5 is the player's paused state
                            if (player.getCurrentState() == 5) {
                                player.onVideoResume();
                            } else {
                                player.onVideoPause();
                            }
                        }
                    }

                    @Override
                    public void onCompleted(String url, Object... objects) {
                        super.onCompleted(url, objects);
                        tryHandOffPlayback();
                    }

                    @Override
                    public void onStopped(String url, Object... objects) {
                        super.onStopped(url, objects);
                        tryHandOffPlayback();
                    }

                })
                .build(player);
        muteButton.setVisibility(View.INVISIBLE);

        muteButton.setOnClickListener(new MuteClickListener(this));
        backButton.setOnClickListener(new DetailBackClickListener(this, item));
        shareButton.setOnClickListener(new DetailLikeClickListener(this, item));
        itemView.setOnClickListener(new DetailItemClickListener(this, item));

        // Only the first row starts on bind; other rows start only when startPlayback is called.
        if (getAdapterPosition() == 0) {
            startPlayback();
        }
    }

    final void toggleMute(View view) {
        // Flips the static flag that every row shares. For example, false becomes true, the player
        // is muted and the sound-off icon is shown; the next onStarted of any row applies the same
        // value.
        VideoPlayManager.soundOff = !VideoPlayManager.soundOff;
        PlaybackManager.getInstance().setMuted(VideoPlayManager.soundOff);
        setMuteIcon(VideoPlayManager.soundOff);
    }

    final void onItemClick(VideoInfo item, View view) {
        if (listener != null) {
            listener.onItemClick(item);
        }
    }

    final void onShareClick(VideoInfo item, View view) {
        // A null throttle lets every tap through.
        if (clickThrottle != null && !clickThrottle.isIntervalElapsed()) {
            return;
        }
        if (listener != null) {
            listener.onShare(item);
        }
    }

    final void onBackClick(VideoInfo item, View view) {
        if (listener != null) {
            listener.onAction(item);
        }
    }

    private void setMuteIcon(boolean soundOff) {
        if (muteButton == null) {
            return;
        }
        muteButton.setVisibility(View.VISIBLE);
        muteButton.setImageResource(soundOff ? R.drawable.v_ic_sound_off_w : R.drawable.v_ic_sound_on_w);
    }

    private boolean tryHandOffPlayback() {
        // Hands off only when there is a context, no network and a registered PlayController.
        // Offline with a controller, the controller plays and startPlayback skips startPlayLogic;
        // online, this returns false and the row's own player starts.
        if (context != null && !NetworkUtils3.isNetworkAvailable(context)
                && VideoPlayManager.getInstance().getCallback() != null) {
            VideoPlayManager.getInstance().getCallback().play();
            return true;
        }
        return false;
    }

    public boolean isPlaying() {
        return player != null ? player.isInPlayingState() : false;
    }

    public void startPlayback() {
        if (tryHandOffPlayback()) {
            return;
        }
        if (player != null) {
            player.startPlayLogic();
        }
    }
}
