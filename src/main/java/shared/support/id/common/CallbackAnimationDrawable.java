package shared.support.id.common;

import android.graphics.drawable.AnimationDrawable;

/**
 * A frame animation that tells a listener each frame it shows.
 */
public class CallbackAnimationDrawable extends AnimationDrawable {

    public interface OnFrameChangedListener {
        void onFrameChanged(int index);
    }

    private OnFrameChangedListener onFrameChangedListener;

    public void setOnFrameChangedListener(OnFrameChangedListener listener) {
        this.onFrameChangedListener = listener;
    }

    @Override
    public boolean selectDrawable(int index) {
        boolean changed = super.selectDrawable(index);
        if (onFrameChangedListener != null) {
            onFrameChangedListener.onFrameChanged(index);
        }
        return changed;
    }
}
