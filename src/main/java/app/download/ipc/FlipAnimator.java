/*
 * Flips a container view between a front and a back child using a two-stage 3D rotation. The
 * nested Builder creates it and rejects missing views. Each flip call starts an accelerating
 * quarter turn to edge-on. That stage's end listener swaps which child is visible, then starts a
 * decelerating turn back to face-on. The flipped flag picks the direction of the next flip. Both
 * first-stage animations are built lazily on the first flip.
 */
package app.download.ipc;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class FlipAnimator {
    
    private Context context;
    private View flipView;
    private View frontView;
    private View backView;
    private int duration;
    private int depth;
    /**
     * When false, the next flip runs flipOutAnim, which ends on the front view. When true, it runs
     * flipInAnim, which ends on the back view. reset clears only this flag and leaves visibility
     * as it is.
     */
    private boolean flipped = false;
    private Rotate3dAnimation flipOutAnim;
    private Rotate3dAnimation flipInAnim;
    /**
     * Pivot at the flip view's centre, recomputed on every flip. The first-stage animations
     * capture it only when they are built. Each second-stage animation reads the current value
     * when it is created.
     */
    private int centerX;
    private int centerY;
    
    private FlipAnimator(Builder builder) {
        context = builder.context;
        flipView = builder.flipView;
        frontView = builder.frontView;
        backView = builder.backView;
        duration = builder.duration;
        depth = builder.depth;
    }
    
    public View getFlipView() {
        return flipView;
    }
    
    public View getFrontView() {
        return frontView;
    }
    
    public View getBackView() {
        return backView;
    }
    
    public void flip() {
        // Integer halves of the current size, so a 301 by 200 view gives a pivot of 150, 100. If
        // the view has not been laid out yet, the pivot is 0, 0.
        centerX = flipView.getWidth() / 2;
        centerY = flipView.getHeight() / 2;
        // Both animations are created together, so checking one is enough. They must exist before
        // the hasStarted checks below.
        if (flipOutAnim == null) {
            initFlipOutAnim();
            initFlipInAnim();
        }
        // A flip requested during a first stage is dropped rather than queued, and the flag stays
        // unchanged. A call during a second stage passes both checks and starts the next first
        // stage in its place.
        if (flipOutAnim.hasStarted() && !flipOutAnim.hasEnded()) {
            return;
        }
        if (flipInAnim.hasStarted() && !flipInAnim.hasEnded()) {
            return;
        }
        flipView.startAnimation(flipped ? flipInAnim : flipOutAnim);
        // Toggled right after the start, so isFlipped reports the target side while the rotation
        // is still running.
        flipped = !flipped;
    }
    
    public void reset() {
        flipped = false;
    }
    
    public boolean isFlipped() {
        return flipped;
    }
    
    private void initFlipOutAnim() {
        // Turns from 0 to -90 degrees, face-on to edge-on, and speeds up toward the edge-on point.
        flipOutAnim = new Rotate3dAnimation(context, 0, -90,
                centerX, centerY, depth, true);
        flipOutAnim.setDuration(duration);
        // Holds the edge-on pose after this stage ends, until the second stage replaces it.
        flipOutAnim.setFillAfter(true);
        flipOutAnim.setInterpolator(new AccelerateInterpolator());
        flipOutAnim.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {}
            
            @Override
            public void onAnimationEnd(Animation animation) {
                // The children are swapped while the container is edge-on, so the switch is not
                // visible.
                frontView.setVisibility(View.VISIBLE);
                backView.setVisibility(View.GONE);
                // -270 to -360 covers the same span as 90 to 0 modulo 360. The angle keeps
                // decreasing, so the turn continues in the first stage's direction.
                Rotate3dAnimation rotateAnim = new Rotate3dAnimation(context, -270, -360, centerX, 
                        centerY, depth, false);
                rotateAnim.setDuration(duration);
                rotateAnim.setFillAfter(true);
                rotateAnim.setInterpolator(new DecelerateInterpolator());
                flipView.startAnimation(rotateAnim);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }
    
    private void initFlipInAnim() {
        // 360 to 270 equals 0 to -90 modulo 360, so this stage turns the same way as the out
        // stage.
        flipInAnim = new Rotate3dAnimation(context, 360, 270, centerX, 
                centerY, depth, true);
        flipInAnim.setDuration(duration);
        flipInAnim.setFillAfter(true);
        flipInAnim.setInterpolator(new AccelerateInterpolator());
        flipInAnim.setAnimationListener(new Animation.AnimationListener() {
            
            @Override
            public void onAnimationStart(Animation animation) {}
            
            @Override
            public void onAnimationEnd(Animation animation) {
                frontView.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);
                // 90 to 0 brings the container from edge-on back to face-on, now showing the back
                // view.
                Rotate3dAnimation rotateAnim = new Rotate3dAnimation(context, 90, 0, 
                        centerX, centerY, depth, false);
                rotateAnim.setDuration(duration);
                rotateAnim.setFillAfter(true);
                rotateAnim.setInterpolator(new DecelerateInterpolator());
                flipView.startAnimation(rotateAnim);
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
    }
    
    
    public static class Builder {
        
        private Context context;
        private View flipView;
        private View frontView;
        private View backView;
        /**
         * Both default to 400 when setDuration or setDepth is not called. The duration goes to
         * Animation.setDuration, which takes milliseconds.
         */
        private int duration = 400;
        private int depth = 400;
        
        
        public Builder(Context context) {
            this.context = context;
        }
        
        
        public Builder setDepth(int depth) {
            this.depth = depth;
            return this;
        }
        
        public Builder setFlipView(View flipView) {
            this.flipView = flipView;
            return this;
        }
        
        public Builder setFrontView(View frontView) {
            this.frontView = frontView;
            return this;
        }
        
        public Builder setBackView(View backView) {
            this.backView = backView;
            return this;
        }
        
        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }
        
        /**
         * Checks the views after construction and throws NullPointerException if the flip, front
         * or back view is missing. The context is not checked.
         */
        public FlipAnimator build() {
            FlipAnimator animator = new FlipAnimator(this);
            if (animator.getFlipView() == null) {
                throw new NullPointerException(StringCrypto.decryptString(""));
            }
            if (animator.getFrontView() == null) {
                throw new NullPointerException(StringCrypto.decryptString(""));
            }
            if (animator.getBackView() == null) {
                throw new NullPointerException(StringCrypto.decryptString(""));
            }
            return animator;
        }
    }
}
