/*
 * Binds a feed video entry to a grid cell: cover image, title, uploader avatar and name, and a
 * duration label. bindVideo picks the cover width and height. computeScaleType then resizes the
 * cover's layout params and chooses a scale type, and loadCover loads the image with the loader
 * overload for that type. Each load shows the duration only after the cover arrives and hides it
 * on failure. onItemClick reports the item and its position to the IndexedCallback.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import vip.frendy.common.view.imageview.RoundImageView;

public class VideoItemHolder<T> extends BaseViewHolder<T> {

	private ImageView coverImage;

	private TextView titleView;

	private Context context;

	/**
	 * Set only by the four-argument constructor; when true it gives 4:5 covers and two-line
	 * titles.
	 */
	private boolean isSquare;

	private IndexedCallback listener;

	private RequestManager requestManager;

	private RoundImageView avatarView;

	private TextView userNameView;

	private TextView durationView;

	/**
	 * This form leaves isSquare false and keeps the title's default typeface.
	 */
	public VideoItemHolder(
			RequestManager requestManager,
			View itemView,
			SelectionListener<T> listener) {
		super(itemView);
		this.requestManager = requestManager;
		this.context = itemView.getContext();
		coverImage = itemView.findViewById(com.daltedex.ads.naga.R.id.image);
		titleView = itemView.findViewById(R.id.a_y);
		userNameView = itemView.findViewById(R.id.vg);
		avatarView = itemView.findViewById(android.support.v4.R.id.icon);
		durationView = itemView.findViewById(R.id.a55);
	}

	public VideoItemHolder(
			RequestManager requestManager,
			View itemView,
			boolean isSquare,
			IndexedCallback listener) {
		super(itemView);
		this.requestManager = requestManager;
		this.context = itemView.getContext();
		this.listener = listener;
		coverImage = itemView.findViewById(com.daltedex.ads.naga.R.id.image);
		titleView = itemView.findViewById(R.id.a_y);
		userNameView = itemView.findViewById(R.id.vg);
		avatarView = itemView.findViewById(android.support.v4.R.id.icon);
		durationView = itemView.findViewById(R.id.a55);

		titleView.setTypeface(TypefaceProvider.getTypeface(itemView.getContext(), TypefaceProvider.NORMAL));
		this.isSquare = isSquare;
	}

	@Override
	public void bindData(T data) {
		if (data instanceof FeedItem2) {
			FeedItem2 item = (FeedItem2) data;
			bindVideo(item);
		}
	}

	private void bindVideo(final FeedItem2 item) {
		// A missing context, item or video leaves the cell unchanged.
		if (context == null || item == null || item.video == null) {
			return;
		}
		VideoInfo video = item.video;

		// a value of 1 means the cover size is unknown, so the video size is used instead
		final int width = video.getWidth() == 1 ? video.getVideoWidth() : video.getWidth();
		final int height = video.getHeight() == 1 ? video.getVideoHeight() : video.getHeight();

		// Must run before loadCover, because it sets the layout size that the chosen scale type is
		// meant to fill.
		ImageView.ScaleType scaleType = computeScaleType(coverImage, width, height);

		loadCover(video.getImage(), R.drawable.s9, coverImage, context.getResources(),
				scaleType, SizeScaler.getBaseSize(), SizeScaler.scaleByRatio(width, height), video.getDuration());

		titleView.setText(video.getTitle());

		ImageLoader.load(requestManager, video.user_picture_url, R.mipmap.v, avatarView);
		userNameView.setText(video.user_name);

		// Square cells force two title lines; other cells keep whatever the layout sets.
		if (isSquare) {
			titleView.setLines(2);
		}
		// A new listener per bind captures the item shown now.
		itemView.setOnClickListener(new MixVideoClickListener(this, item));
	}

	final void onItemClick(FeedItem2 item, View view) {
		// Does nothing when no IndexedCallback was supplied; the position is read at click time.
		if (listener != null) {
			listener.onIndexedAction(item, getPosition());
		}
	}

	/**
	 * Loads the cover with the loader overload that matches scaleType and uses its callback to
	 * show the duration label only once the image has loaded. Both Glide listeners return false,
	 * so Glide still sets the image or runs its default error handling.
	 */
	private void loadCover(
			final String url,
			final int placeHolder,
			final ImageView imageView,
			final Resources res,
			final ImageView.ScaleType scaleType,
			final int w,
			final int h,
			final int duration) {
		if (scaleType == ImageView.ScaleType.FIT_XY) {
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);

			ImageLoader.load(requestManager, url, placeHolder, placeHolder, w, h, 84.0f,
					imageView, res, new RequestListener() {
						@Override
						public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
							if (durationView != null) {
								// INVISIBLE rather than GONE keeps the label's space in the
								// layout.
								durationView.setVisibility(View.INVISIBLE);
							}
							return false;
						}

						@Override
						public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
							if (durationView != null) {
								// The stored duration is scaled by 1000 before formatting, so a
								// value of 95 reaches the formatter as 95000.
								durationView.setText(DateFormatter.formatIsoDate(duration * 1000));
								durationView.setVisibility(View.VISIBLE);
							}
							return false;
						}
					});
		} else if (scaleType == ImageView.ScaleType.CENTER_CROP) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.load(requestManager, url, placeHolder, imageView, res, w, h, new RequestListener() {
				@Override
				public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
					if (durationView != null) {
						durationView.setVisibility(View.INVISIBLE);
					}
					return false;
				}

				@Override
				public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
					if (durationView != null) {
						durationView.setText(DateFormatter.formatIsoDate(duration * 1000));
						durationView.setVisibility(View.VISIBLE);
					}
					return false;
				}
			});
		} else {
			// MATRIX uses the plain overload, which gets no target size.
			imageView.setScaleType(ImageView.ScaleType.MATRIX);
			ImageLoader.load(requestManager, url, placeHolder, imageView, res, new ImageLoadCallback() {
				@Override
				public void onLoadFailed() {
					if (durationView != null) {
						durationView.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void onLoadSuccess() {
					if (durationView != null) {
						durationView.setText(DateFormatter.formatIsoDate(duration * 1000));
						durationView.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	}

	/**
	 * Sets the cover to half the screen width minus margins, then chooses its height and scale
	 * type from the source aspect ratio. Example with a 1080 px screen, 14 dp as 42 px and 18 px
	 * padding: width = (1080 − 42 − 36) / 2 = 501. A 1280×720 non-square source (ratio 1.78) gets
	 * height 720 × 501/1280 = 281 and CENTER_CROP. A 500×1000 source (ratio 0.5) gets 501 / 0.56 =
	 * 894 and MATRIX.
	 */
	private ImageView.ScaleType computeScaleType(ImageView imageView, int width, int height) {
		try {
			if (width > 0 && height > 0) { //两种方案
				final float imagePadding = context == null ? DensityUtils.dpToPx(6) : context.getResources().getDimension(R.dimen.fm);
				final float imageWidth = (DisplayUtil.getScreenWidth(context) - DensityUtils.dpToPx(14) - imagePadding * 2) / 2;

				ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
				float videoRatio = 1f * width / height;
				float multiple = imageWidth / (float) width;//计算倍数
				ViewGroup.LayoutParams lp = imageView.getLayoutParams();
				FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lp;
				params.width = (int) imageWidth;
				if (isSquare) { //封面 m:2 n:3 = 4:5
					// Square cells are always 4:5, so a width of 501 gives a height of 626. A
					// 300×500 source (ratio 0.6, height 500 ≤ 626) uses MATRIX; a source with a
					// ratio of at least 0.8, or taller than the cell, is cropped.
					params.height = (int) (imageWidth / 0.8f);
					if (videoRatio >= 0.8f || height > params.height) {
						scaleType = ImageView.ScaleType.CENTER_CROP;
					} else {
						scaleType = ImageView.ScaleType.MATRIX;
					}
				} else { //封面 m:2 n:2.8125=16:9 ;m:2 n:3 = 4:5
					if (videoRatio >= 0.56f) {
						params.height = (int) (height * multiple);
						scaleType = ImageView.ScaleType.CENTER_CROP;
					} else {
						params.height = (int) (imageWidth / 0.56f);
						scaleType = ImageView.ScaleType.MATRIX;
					}
				}

				imageView.setLayoutParams(params);
				return scaleType;
			} else {
				return ImageView.ScaleType.FIT_XY;
			}
		} catch (Exception ex) {
			// If the layout params are not FrameLayout params, the cast throws; the error is
			// reported and FIT_XY is returned without resizing.
			ErrorReporter2.report(ex);
			return ImageView.ScaleType.FIT_XY;
		}
	}
}
