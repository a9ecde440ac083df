/*
 * Topic list row that shows one discover picture scaled to fit the screen width. bindContent first
 * lets the parent bind the shared fields. It then sizes the picture view from the post's stored
 * picture dimensions and loads the first picture at that size.
 */
package app.download.ipc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import android.support.annotation.NonNull;

public class DiscoverSingleImageHolder extends TopicItemHolder {
private ImageView pictureView;

    public DiscoverSingleImageHolder(RequestManager requestManager, View itemView, ItemEventListener<Post> listener, boolean enableTracer) {
        super(requestManager, itemView, listener, enableTracer);
        this.pictureView = (ImageView) itemView.findViewById(R.id.mx);
    }

    @Override
    protected void bindContent(@NonNull Post post) {
        super.bindContent(post);
        int width = 0;
        int height = 0;
        int oldWidth = post.getDiscoverPictureWidth(0);
        int oldHeight = post.getDiscoverPictureHeight(0);
        // Example: with a 1080 px screen at a density where 16 dp is 48 px, an 800 by 600 picture
        // gives width 1080 - 96 = 984 and height 600 * 984 / 800 = 738. If either stored size is
        // 0, both values stay 0 and the view is sized 0 by 0.
        if (!(oldWidth == 0 || oldHeight == 0)) {
            width = DisplayUtil.getScreenWidth(this.pictureView.getContext()) - (DisplayUtil.dpToPx(this.pictureView.getContext(), 16.0f) * 2);
            height = (oldHeight * width) / oldWidth;
        }
        if (this.pictureView.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = this.pictureView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            this.pictureView.setLayoutParams(layoutParams);
        }
        ImageLoader.load(this.requestManager, post.getDiscoverPicture(0), R.drawable.s9, this.pictureView, width, height, null, 8.0f, new FitCenter(this.pictureView.getContext()));
    }
}
