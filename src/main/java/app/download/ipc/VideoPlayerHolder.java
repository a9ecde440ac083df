/*
 * Binds a feed video to an inline GSYVideoPlayer row with a mute toggle. bindVideo loads a
 * thumbnail and the uploader info and resizes the player to the screen width through
 * adjustPlayerSize. It then configures a looping, cached source tagged with TAG and the adapter
 * position. The player callbacks and the play button share the static
 * VideoPlayManager.autoPlayEnabled flag, which drives both VideoManager's sound-off setting and
 * the button icon. Completion and errors call resumePlayback, which can hand control to the
 * manager's registered callback.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import vip.frendy.common.view.imageview.RoundImageView;

public class VideoPlayerHolder<T> extends BaseViewHolder<T> {
	/**
	 * Passed as the play tag, together with the position, so the library can match this row's
	 * player to the one it is playing.
	 */
	public static final String TAG = "ess";

	private StandardGSYVideoPlayer videoPlayer;

	private TextView titleView;

	private ImageView thumbView;

	private ImageView playButton;

	private Context context;

	private VideoOptionBuilder playerBuilder;

	private IndexedCallback<T> listener;

	private RoundImageView avatarView;

	private TextView userNameView;

	private RequestManager requestManager;

	private IntervalThrottle clickThrottle;

	public VideoPlayerHolder(RequestManager requestManager, View itemView, IndexedCallback<T> listener) {
		super(itemView);
		this.requestManager = requestManager;
		this.listener = listener;
		initViews(itemView);
	}


	/**
	 * This form stores no IndexedCallback, so onItemClick does nothing for holders built with it.
	 */
	public VideoPlayerHolder(RequestManager requestManager, View itemView, SelectionListener<T> listener) {
		super(itemView);
		this.requestManager = requestManager;
		initViews(itemView);
	}

	private void initViews(View itemView) {
		context = itemView.getContext();
		videoPlayer = itemView.findViewById(R.id.xg);
		titleView = itemView.findViewById(R.id.a_y);
		playButton = itemView.findViewById(R.id.vf);
		// One thumbnail view per holder, created in code and reused across binds.
		thumbView = new ImageView(context);
		playerBuilder = new VideoOptionBuilder();

		clickThrottle = new IntervalThrottle(1000);

		avatarView = itemView.findViewById(R.id.r7);
		userNameView = itemView.findViewById(R.id.a6m);
	}

	@Override
	public void bindData(final T data) {
		if (data instanceof FeedItem2) {
			FeedItem2 item = (FeedItem2) data;
			bindVideo(item);
		}
	}

	private void bindVideo(final FeedItem2 item) {
		if (context == null || item == null || item.video == null) {
			return;
		}
		final VideoInfo video = item.video;

		thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		ThumbImageLoader.Companion.load(requestManager, video.getImageNormal(), thumbView, context.getResources(), 120.0F);

		ImageLoader.load(requestManager, video.user_picture_url, R.drawable.qi, avatarView);
		userNameView.setText(video.user_name);

		// the thumbnail view is reused, so detach it from its previous player first
		if (thumbView.getParent() != null) {
			ViewGroup parent = (ViewGroup) thumbView.getParent();
			parent.removeView(thumbView);
		}

		videoPlayer.getTitleTextView().setVisibility(View.GONE);
		titleView.setText(video.getTitle());
		videoPlayer.getBackButton().setVisibility(View.GONE);

		// Uses the video's own size, not the cover size.
		adjustPlayerSize(videoPlayer, video.getVideoWidth(), video.getVideoHeight());

		playerBuilder.setIsTouchWiget(false)
				.setThumbImageView(thumbView)
				.setUrl(video.getVideoUrl())
				.setVideoTitle(video.getTitle())
				.setLooping(true)
				.setCacheWithPlay(true)
				.setNeedShowWifiTip(false)
				.setPlayTag(TAG)
				.setPlayPosition(getAdapterPosition())
				.setRotateViewAuto(false)
				.setLockLand(true)
				.setShowFullAnimation(true)
				.setNeedLockFull(true)
				.setVideoAllCallBack(new PlayCallback() {
					@Override
					public void onPrepared(String url, Object... objects) {
						super.onPrepared(url, objects);
						// In fullscreen, the sound and icon are left alone; inline, sound is off
						// exactly when autoPlayEnabled is true.
						if (videoPlayer != null && !videoPlayer.isIfCurrentIsFullscreen()) {
							VideoManager.getInstance().setSoundOff(VideoPlayManager.autoPlayEnabled);
							updatePlayIcon(VideoPlayManager.autoPlayEnabled);
						}
					}

					@Override
					public void onQuitFullscreen(String url, Object... objects) {
						super.onQuitFullscreen(url, objects);
						if (videoPlayer != null && videoPlayer.isInPlayingState()) {
							// Only a state of exactly 5 resumes playback; every other playing
							// state pauses after leaving fullscreen.
							if (videoPlayer.getCurrentState() == 5) {
								videoPlayer.onVideoResume();
							} else {
								videoPlayer.onVideoPause();
							}
						}
					}

					@Override
					public void onAutoComplete(String url, Object... objects) {
						super.onAutoComplete(url, objects);
						resumePlayback();
					}

					@Override
					public void onPlayError(String url, Object... objects) {
						super.onPlayError(url, objects);
						resumePlayback();
					}
				}).build(videoPlayer);

		// The button stays hidden until onPrepared or a toggle shows it with the current icon.
		playButton.setVisibility(View.INVISIBLE);
		playButton.setOnClickListener(new MixVideo1RowClickListener(this));
		itemView.setOnClickListener(new MixVideo1RowItemClickListener(this, item));

		if (getPosition() == 0 && titleView != null) {
			// Only the row at position 0 posts an IntWrapper(0) event. The post goes through the
			// title view's message queue, so it runs after this bind returns.
			titleView.post(() -> EventDispatcher.getInstance().post(new IntWrapper(0)));
		}
	}

	final void onPlayButtonClick(View v) {
		// The flag is static, so toggling it in one row changes the shared sound setting and what
		// later rows apply in onPrepared.
		VideoPlayManager.autoPlayEnabled = !VideoPlayManager.autoPlayEnabled;
		VideoManager.getInstance().setSoundOff(VideoPlayManager.autoPlayEnabled);

		updatePlayIcon(VideoPlayManager.autoPlayEnabled);
	}

	final void onItemClick(FeedItem2 item, View view) {
		if (listener != null) {
			listener.onIndexedAction((T) item, getPosition());
		}
	}

	private void updatePlayIcon(boolean enabled) {
		if (playButton == null) {
			return;
		}
		playButton.setVisibility(View.VISIBLE);
		// a2 is shown while autoPlayEnabled is true, and a4 otherwise.
		playButton.setImageResource(enabled ? R.mipmap.a2 : R.mipmap.a4);
	}

	/**
	 * Stretches the player to screen width and keeps the video's ratio down to 4:5; taller videos
	 * are capped at 4:5. With a 1080 px screen, a 1920×1080 video (ratio 1.78) gets 1080 ×
	 * 1080/1920 = 607 px, while a 720×1280 one (ratio 0.56) is capped at 1080 / 0.8 = 1350 px. If
	 * the cast to FrameLayout params fails, the error is reported and the size is left as it was.
	 */
	private void adjustPlayerSize(View videoPlayer, int videoWidth, int videoHeight) {
		try {
			final float screenWidth = DisplayUtil.getScreenWidth(context);

			float videoRatio = 1f * videoWidth / videoHeight;
			float multiple = screenWidth / (float) videoWidth;//计算倍数
			ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
			params.width = (int) screenWidth;

			if (videoRatio >= 0.8f) {
				params.height = (int) (videoHeight * multiple);
			} else {
				params.height = (int) (screenWidth / 0.8f);
			}

			videoPlayer.setLayoutParams(params);
		} catch (Exception ex) {
			ErrorReporter2.report(ex);
		}
	}

	private boolean resumePlayback() {
		// Returns false without acting when there is no context, when
		// NetworkUtils3.isNetworkAvailable returns true, or when no callback is registered.
		// Otherwise it asks that callback to play and returns true.
		if (context == null || NetworkUtils3.isNetworkAvailable(context) || VideoPlayManager.getInstance().getCallback() == null) {
			return false;
		}
		VideoPlayManager.getInstance().getCallback().play();
		return true;
	}
}
