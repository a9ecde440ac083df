/*
 * Shows a guide bubble anchored below a chosen view, and a dimming mask over the container area
 * beneath another view, both inside one FrameLayout. The bubble scales and fades and the mask
 * fades, each over 300 ms. The two are tied by currentPosition: showBubble records the caller's
 * position, and each hide acts only when passed that same value, so a hide for an earlier position
 * does nothing. The bubbleAnimating and maskAnimating flags make shows and hides return early
 * while the matching animation runs. Clicking the bubble or the mask hides both with animation.
 */
package app.download.ipc;

import android.animation.Animator;
import android.graphics.PointF;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.GuideBubbleView;

public class GuideBubbleHelper {
    /**
     * Length in milliseconds of every show and hide animation, for both bubble and mask.
     */
    private static final long ANIMATION_DURATION = 300;
    /**
     * Position passed to the last showBubble; hides with any other position are ignored, and
     * clicks hide with this value.
     */
    private int currentPosition;
    private Interpolator interpolator;
    private GuideBubbleView bubbleView;
    /**
     * True from the start of a bubble show or hide animation until its end; blocks new shows and
     * hides meanwhile.
     */
    private boolean bubbleAnimating;
    /**
     * Horizontal pixel distance from the bubble's left edge to the arrow tip, used as scale pivot
     * so the bubble grows from and shrinks into its arrow.
     */
    private float arrowOffset;
    private ImageView maskView;
    /**
     * True while the mask fade-in or fade-out runs; cleared on end or on cancel.
     */
    private boolean maskAnimating;
    private FrameLayout container;

    public GuideBubbleHelper(GuideBubbleView bubbleView, ImageView maskView, FrameLayout container) {
        this.bubbleView = bubbleView;
        this.maskView = maskView;
        this.container = container;
        // With no container the width is 0, so bubble and mask get zero width; a 1080 px screen
        // gives an 896 px bubble (1080 × 0.83 = 896.4, truncated).
        int screenWidth = container != null ? DisplayUtil.getScreenWidth(container.getContext()) : 0;
        if (this.bubbleView != null) {
            // The cast requires the bubble's parent to be a FrameLayout; showBubble later sets
            // margins on these same params.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.bubbleView.getLayoutParams();
            lp.width = (int) (screenWidth * 0.83F);
            this.bubbleView.setLayoutParams(lp);
            this.bubbleView.setVisibility(View.GONE);
        }
        if (this.maskView != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.maskView.getLayoutParams();
            lp.width = screenWidth;
            this.maskView.setLayoutParams(lp);
            this.maskView.setImageResource(R.color.ah);
            this.maskView.setVisibility(View.GONE);
        }
        // Cubic Bezier easing with control points (0.88, 0.14) and (0.12, 0.86), used by the
        // bubble's show and hide animation sets.
        interpolator = PathInterpolatorCompat.create(.88F, .14F, .12F, .86F);
        bubbleAnimating = false;
    }

    public void showBubble(int position, View relativeView, View arrowView, @GuideBubbleView.ArrowDirection int arrowDirection, boolean arrowYInverse, CharSequence text) {
        showBubble(position, relativeView, arrowView, arrowDirection, arrowYInverse, text, 0);
    }

    public void showBubble(int position, View relativeView, View arrowView, @GuideBubbleView.ArrowDirection int arrowDirection, boolean arrowYInverse, CharSequence text, int gravityOffset) {
        if (relativeView == null || arrowView == null || container == null || bubbleView == null) {
            return;
        }
        // A show during a running show or hide animation is dropped, not queued.
        if (bubbleAnimating) {
            return;
        }
        // An already visible bubble is removed at once under its old position; since hide covers
        // both, a visible mask goes too.
        if (isBubbleShowing()) {
            hide(currentPosition, false);
        }
        bubbleView.setText(text);
        PointF loc2Container = ViewUtils.getOffsetInGroup(relativeView, container);
        PointF loc2ArrowView = ViewUtils.getOffsetInGroup(arrowView, container);
        int x;
        int y;
        // Updated only after the hide above, which needed the old value to match.
        currentPosition = position;
        // 0: aligned left, 2: centered, anything else: aligned right
        switch (arrowDirection) {
            case 0:
                x = gravityOffset + (int) loc2Container.x;
                break;
            case 2:
                // Example: anchor at x 100, 400 px wide, bubble 896 px gives 100 + (400 − 896) / 2
                // = −148, centring the bubble over the anchor; gravityOffset plays no part.
                x = (int) (loc2Container.x + (relativeView.getWidth() - bubbleView.getLayoutParams().width) / 2F);
                break;
            default:
                // Right edges line up, shifted left by gravityOffset; e.g. 100 + 400 − 896 − 20 =
                // −416.
                x = (int) (loc2Container.x + relativeView.getWidth() - bubbleView.getLayoutParams().width - gravityOffset);
                break;
        }
        // Bubble top sits 4 dp below the anchor's bottom edge.
        y = (int) loc2Container.y + relativeView.getHeight() + DensityUtils.dpToPx(4F);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) bubbleView.getLayoutParams();
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        bubbleView.setLayoutParams(layoutParams);

        int arrowPosition;
        switch (arrowDirection) {
            case 0:
                // Distance from the bubble's left edge to the arrow view's centre; an arrow view
                // at x 150, 60 px wide, with x 100 gives |180 − 100| = 80.
                arrowPosition = (int) Math.abs((loc2ArrowView.x + arrowView.getWidth() / 2F) - x);
                arrowOffset = arrowPosition;
                break;
            case 2:
                arrowPosition = 0;
                // Centred arrow: the view gets position 0, while the pivot is the bubble's middle.
                arrowOffset = bubbleView.getLayoutParams().width / 2F;
                break;
            default:
                // Measured from the bubble's right edge to the arrow centre; arrowOffset turns it
                // back into a distance from the left, e.g. 896 − 80 = 816.
                arrowPosition = (int) Math.abs(x + bubbleView.getLayoutParams().width - (loc2ArrowView.x + arrowView.getWidth() / 2F));
                arrowOffset = bubbleView.getLayoutParams().width - arrowPosition;
                break;
        }
        bubbleView.setArrowPosition(arrowDirection, arrowYInverse, arrowPosition);

        bubbleView.setVisibility(View.VISIBLE);
        // Replaces any earlier listener, so a bubble click hides under the position just recorded.
        bubbleView.setOnClickListener(this::onBubbleClick);
        // Set before the animation starts and cleared only in onAnimationEnd.
        bubbleAnimating = true;

        AnimationSet set = new AnimationSet(true);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }

        // Pivot (arrowOffset, 0) is in absolute pixels, so the bubble grows from zero to full size
        // outward from its top edge at the arrow tip.
        ScaleAnimation scaleAnimationShow = new ScaleAnimation(0, 1.F, 0F, 1.f, arrowOffset, 0);
        scaleAnimationShow.setDuration(ANIMATION_DURATION);
        set.addAnimation(scaleAnimationShow);

        AlphaAnimation alphaAnimationShow = new AlphaAnimation(0F, 1.F);
        alphaAnimationShow.setDuration(ANIMATION_DURATION);
        set.addAnimation(alphaAnimationShow);

        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bubbleAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        bubbleView.startAnimation(set);
    }

    /**
     * Bubble click: hides mask and bubble with animation under the last shown position.
     */
    final void onBubbleClick(View view) {
        hide(currentPosition);
    }

    /**
     * Animated hide of both parts; each skips itself if the position differs, its view is not
     * visible, or its own animation is running.
     */
    public void hide(int position) {
        hideMask(position, true);
        hideBubble(position, true);
    }

    public void hide(int position, boolean animation) {
        hideMask(position, animation);
        hideBubble(position, animation);
    }

    private void hideBubble(int position, boolean animation) {
        // Because of the bubbleAnimating check, a hide cannot cut short the show animation; a
        // bubble still scaling in stays up.
        if (bubbleView == null || currentPosition != position || !isBubbleShowing() || bubbleAnimating) {
            return;
        }
        if (animation) {
            bubbleAnimating = true;

            AnimationSet set = new AnimationSet(true);
            if (interpolator != null) {
                set.setInterpolator(interpolator);
            }

            // Reverse of the show animation around the same pivot.
            ScaleAnimation scaleAnimationHide = new ScaleAnimation(1.F, 0, 1.F, 0, arrowOffset, 0);
            scaleAnimationHide.setDuration(ANIMATION_DURATION);
            set.addAnimation(scaleAnimationHide);

            AlphaAnimation alphaAnimationHide = new AlphaAnimation(1.F, 0F);
            alphaAnimationHide.setDuration(ANIMATION_DURATION);
            set.addAnimation(alphaAnimationHide);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (bubbleView != null) {
                        // GONE is set only after the animation, so isBubbleShowing stays true
                        // until then.
                        bubbleView.setVisibility(View.GONE);
                    }
                    bubbleAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            bubbleView.startAnimation(set);
        } else {
            if (bubbleView != null) {
                bubbleView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Visibility is the only record of whether the bubble is up.
     */
    public boolean isBubbleShowing() {
        return bubbleView != null && bubbleView.getVisibility() == View.VISIBLE;
    }

    /**
     * Fades the mask in over the container below the given view, up to the given alpha; it does
     * not change currentPosition.
     */
    public void showMask(View under, float alpha) {
        if (under == null || container == null || maskView == null) {
            return;
        }
        if (maskAnimating) {
            return;
        }
        // A visible mask is first removed without animation, along with the bubble.
        if (isMaskShowing()) {
            hide(currentPosition, false);
        }
        int h = container.getHeight();
        PointF point = ViewUtils.getOffsetInGroup(under, container);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) maskView.getLayoutParams();
        // Example: a 1600 px container and an under view at y 200, 100 px high, give topMargin 300
        // and height 1300, covering everything below it.
        layoutParams.topMargin = (int) (point.y + under.getHeight());
        layoutParams.height = (h - layoutParams.topMargin);
        maskView.setLayoutParams(layoutParams);
        // Mask clicks go through the aspect-wrapped listener and end in onMaskClick.
        maskView.setOnClickListener(new GuideBubbleClickListener2(this));
        maskAnimating = true;
        maskView.setVisibility(View.VISIBLE);
        // Starts transparent so animate() fades from 0 up to the requested alpha.
        maskView.setAlpha(0F);
        maskView.animate().alpha(alpha).setDuration(ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                maskAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Cancel clears the flag too; otherwise later shows and hides of the mask would
                // stay blocked.
                maskAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    final void onMaskClick(View view) {
        hide(currentPosition);
    }

    private void hideMask(int position, boolean animation) {
        // Skipped while the fade-in runs, so the mask then stays up.
        if (maskView == null || position != currentPosition || !isMaskShowing() || maskAnimating) {
            return;
        }
        if (animation) {
            maskAnimating = true;
            maskView.animate().alpha(0F).setDuration(ANIMATION_DURATION).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    maskView.setVisibility(View.GONE);
                    maskAnimating = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled fade-out still leaves the mask gone.
                    maskView.setVisibility(View.GONE);
                    maskAnimating = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        } else {
            // Leaves alpha as it was; the next showMask resets it to 0.
            maskView.setVisibility(View.GONE);
        }
    }

    public boolean isMaskShowing() {
        return maskView != null && maskView.getVisibility() == View.VISIBLE;
    }
}
