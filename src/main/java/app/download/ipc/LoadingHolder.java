/*
 * A list row shown while more items load: bind ignores its item, makes the container visible and
 * hides the animation view.
 */
package app.download.ipc;

import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class LoadingHolder<T> extends BaseViewHolder<T> {

    private LottieAnimationView loadingAnimation;
    private LinearLayout container;

    public LoadingHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.t7);
        loadingAnimation = itemView.findViewById(R.id.ry);
    }

    @Override
    public void bind(T item) {
        // findViewById returns null when the id is absent from this layout, so each view is
        // checked before use.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (loadingAnimation != null) {
            loadingAnimation.setVisibility(View.GONE);
        }

    }
}
