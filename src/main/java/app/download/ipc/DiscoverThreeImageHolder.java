/*
 * Topic list row that shows a post's discover pictures 0, 1 and 2 as three square tiles.
 * bindContent binds the parent's fields, computes one tile width from the screen width, and sets
 * the container height to that width. It then loads each picture at that square size.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class DiscoverThreeImageHolder extends TopicItemHolder {
private ImageView picture1View;
    private ImageView picture2View;
    private ImageView picture3View;
    private View pictureContainer;

    public DiscoverThreeImageHolder(RequestManager requestManager, View itemView, ItemEventListener<Post> listener, boolean enableTracer) {
        super(requestManager, itemView, listener, enableTracer);
        this.picture1View = (ImageView) itemView.findViewById(R.id.my);
        this.picture2View = (ImageView) itemView.findViewById(R.id.mz);
        this.picture3View = (ImageView) itemView.findViewById(R.id.n0);
        this.pictureContainer = itemView.findViewById(R.id.td);
    }

    @Override
    protected void bindContent(@NonNull Post post) {
        super.bindContent(post);
        // Screen width less 16 dp on each side and 3 dp for each of the two gaps, split three
        // ways; for example, 1080 px at 3 px per dp gives (1080 - 96 - 18) / 3 = 322.
        int width = ((DisplayUtil.getScreenWidth(this.pictureContainer.getContext()) - (DisplayUtil.dpToPx(this.pictureContainer.getContext(), 16.0f) * 2)) - (DisplayUtil.dpToPx(this.pictureContainer.getContext(), 3.0f) * 2)) / 3;
        ViewGroup.LayoutParams layoutParams = this.pictureContainer.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = width;
            this.pictureContainer.setLayoutParams(layoutParams);
        }
        // Only the last four arguments differ between the three calls: picture1View passes 8 in
        // the first and third, picture2View passes all zeros, and picture3View passes 8 in the
        // second and fourth.
        ImageLoader.load(this.requestManager, post.getDiscoverPicture(0), R.drawable.s9, this.picture1View, width, width, 52.0f, 8.0f, 0.0f, 8.0f, 0.0f);
        ImageLoader.load(this.requestManager, post.getDiscoverPicture(1), R.drawable.s9, this.picture2View, width, width, 52.0f, 0.0f, 0.0f, 0.0f, 0.0f);
        ImageLoader.load(this.requestManager, post.getDiscoverPicture(2), R.drawable.s9, this.picture3View, width, width, 52.0f, 0.0f, 8.0f, 0.0f, 8.0f);
    }
}
