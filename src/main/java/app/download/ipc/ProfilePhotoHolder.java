/*
 * Profile feed holder for a post with a picture: on bind it sizes and loads the thumbnail or hides
 * it, and hides the ms view for the signed-in user's own posts when getKolState is 1. A
 * GestureDetector on the thumbnail turns a confirmed single tap into listener.onItemMove and a
 * double tap into a like with animation, both acting on the post last bound.
 */
package app.download.ipc;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class ProfilePhotoHolder extends PostViewHolder {
    private static final String encodedTag = StringCrypto.decryptString("");

    /**
     * Set by bindPost and read by the gesture callbacks; null before the first bind or after
     * binding a null post.
     */
    private Post  item;
    private ImageView thumbView;

    public ProfilePhotoHolder(RequestManager requestManager, View itemView, final ItemEventListener  listener, String openTopicAction) {
        super(requestManager, itemView, listener, openTopicAction);
        thumbView = itemView.findViewById(R.id.qa);
        final GestureDetector detector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true keeps the detector receiving the later events it needs to tell
                // single and double taps apart.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only once the detector rules out a double tap, so a double tap does not
                // also trigger onItemMove.
                if (listener != null) {
                    listener.onItemMove(item, getPosition());
                }
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                LogUtils2.info(StringCrypto.decryptString(""),StringCrypto.decryptString(""));
                // toggleLike reads isLike on the post, so item must be non-null here.
                toggleLike(item,true);
                return super.onDoubleTap(e);
            }

        });
        thumbView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    @Override
    protected void toggleLike(Post post, boolean animate) {
        super.toggleLike(post, animate);
        // Checked after the superclass call, so the animation follows the like state that call
        // leaves.
        if(post.isLike()) {
            playFrameAnimation();
        }
    }

    @Override
    protected void bindPost(Post post) {
        super.bindPost(post);
        this.item = post;
        // A null post or empty URL sets GONE, which also removes the view's layout space.
        if (post != null && !TextUtils.isEmpty(post.getThumailUrl())) {
            thumbView.setVisibility(View.VISIBLE);
            boolean fitxy = fitThumbnail(thumbView, post.getPictureWidth(), post.getPictureHeight());
            loadThumbnail(post.getThumailUrl(), thumbView, context.getResources(), SizeScaler.getBaseSize(), SizeScaler.scaleByRatio(post.getPictureWidth(), post.getPictureHeight()), fitxy);
        } else {
            thumbView.setVisibility(View.GONE);
        }
        // Hidden only when the post, user and detail info are all non-null, the post's user id
        // equals the signed-in user's and getKolState is 1; any null shows it. INVISIBLE keeps its
        // layout space.
        if (post != null && LoginManager.getInstance().getUser() != null && LoginManager.getInstance().getUser().getDetailUserInfo() != null &&
                post.getUserId() == LoginManager.getInstance().getUser().getUserId() && LoginManager.getInstance().getUser().getDetailUserInfo().getKolState() == 1) {
            itemView.findViewById(R.id.ms).setVisibility(View.INVISIBLE);
        } else {
            itemView.findViewById(R.id.ms).setVisibility(View.VISIBLE);
        }

    }

    private void loadThumbnail(String url, ImageView iv, Resources resources, int baseSize, int scaleByRatio, boolean fitxy) {
        // True from fitThumbnail stretches to the computed box; a capped height switches to MATRIX
        // and TOP_CROP loading.
        if (fitxy) {
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadImage(requestManager, url, iv, resources, 120.0F,
                    baseSize, scaleByRatio);
        } else {
            iv.setScaleType(ImageView.ScaleType.MATRIX);
            ImageLoader.loadScaledImage(requestManager, url, iv, resources, 120.0F,
                    baseSize, scaleByRatio, ImageLoader.ImageScaleType.TOP_CROP);
        }
    }

    // Sizes the view to the screen width, capping the height at 1.25 times the width; returns false when capped.
    private boolean fitThumbnail(ImageView iv, int pictureWidth, int pictureHeight) {
        // Example on a 1080-wide screen: 800x600 gives 810, under the 1350 cap, so true; 600x1200
        // gives 2160, capped to 1350, so false. A non-positive dimension or an exception returns
        // true without calling setLayoutParams.
        if (pictureWidth > 0 && pictureHeight > 0) {
            boolean fitxy = true;
            try {
                float itemWidth = DisplayUtil.getScreenWidth(context);
                ViewGroup.LayoutParams params = iv.getLayoutParams();
                params.width = (int) itemWidth;
                double scaleHeight = pictureHeight * (itemWidth / pictureWidth);
                double maxHeight = itemWidth * 1.25;
                if (scaleHeight > maxHeight) {
                    fitxy = false;
                    scaleHeight = maxHeight;
                }
                params.height = (int) scaleHeight;
                iv.setLayoutParams(params);
            } catch (Exception e) {
                ErrorReporter2.report(e);
                return true;
            }
            return fitxy;
        } else {
            return true;
        }
    }

}
