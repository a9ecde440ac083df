/*
 * Centered dialog as wide as the screen that only code can close. It animates one child view while
 * it is attached to a window. initViews sizes the window and finds the animated view. Attaching
 * starts the animation and detaching clears it.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class AnimatedDialog extends BaseDialog {
    
    private View animatedView;
    
    public AnimatedDialog(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public void initViews() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        // With both flags off, neither a touch outside nor the back key dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        animatedView = findViewById(R.id.pu);
    }
    
    private void startPulseAnimation() {
        // findViewById returns null if the layout has no view with that id, or if initViews has
        // not run yet; in that case nothing is animated.
        if (animatedView == null) {
            return ;
        }
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.n);
        animatedView.startAnimation(anim);
    }
    
    private void stopPulseAnimation() {
        if (animatedView != null) {
            animatedView.clearAnimation();
        }
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPulseAnimation();
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing on detach stops the animation on a view that is no longer shown.
        stopPulseAnimation();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.et;
    }
}
