/*
 * Binds one Post into a row: title, interest tag, like count and state, and the body rendered as
 * HTML with topic data. The tappable areas get small listener objects that call back here. The
 * holder turns those callbacks into ItemEventListener events: a row tap reports onItemTap, while
 * an interest-tag tap and the body renderer's picture callback both report onItemIdChanged. A like
 * toggle updates the post locally and reports onItemCheckChanged.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.LikeImageView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberSwitchView;

public class DiscussionPostHolder extends BaseViewHolder<Post> {

    private RequestManager imageLoader;

    private View rootView;
    private TextView titleView;
    private TextView bodyView;
    private TextView interestView;
    private View interestRow;
    private LikeImageView likeView;
    private View commentArea;
    private NumberSwitchView countView;

    /**
     * May be null; each report checks it first.
     */
    protected ItemEventListener<Post> listener;

    public DiscussionPostHolder(RequestManager imageLoader, View itemView, ItemEventListener<Post> listener) {
        super(itemView);

        this.imageLoader = imageLoader;

        this.listener = listener;

        rootView = itemView.findViewById(R.id.zn);
        titleView = (TextView) itemView.findViewById(R.id.a87);
        bodyView = (TextView) itemView.findViewById(R.id.a4m);

        interestView = (TextView) itemView.findViewById(R.id.a7y);
        interestRow = itemView.findViewById(R.id.kx);

        likeView = (LikeImageView) itemView.findViewById(R.id.sl);
        commentArea = itemView.findViewById(R.id.ti);
        countView = (NumberSwitchView) itemView.findViewById(R.id.sm);

        // Hidden once here and never shown again by bindData, so it stays hidden for every post
        // this holder binds.
        itemView.findViewById(R.id.t3).setVisibility(View.GONE);
    }

    @Override
    public void bindData(@NonNull Post data) {

        titleView.setText(data.getTitle());
        interestView.setText(data.getInterestName());
        // Listeners are made on each bind so each one captures the post bound now, since the row
        // may be reused for another post.
        commentArea.setOnClickListener(new DiscussionDetailContentHolderListener(this, data));
        countView.setNumber(data.getLikeCount());
        likeView.setLike(data.isLike(), false);

        // The whole interest row is hidden when the post has no interest name.
        if (TextUtils.isEmpty(data.getInterestName())) {
            interestRow.setVisibility(View.GONE);
        } else {
            interestRow.setVisibility(View.VISIBLE);
            interestView.setText(data.getInterestName());
        }

        interestView.setOnClickListener(new CommentClickListener(this, data));
        rootView.setOnClickListener(new PostItemClickListener(this, data));

        String text;
        // Newlines are replaced by a decoded string before splitting, so the body check and the
        // rendered HTML both see the replaced text. Null or empty text skips the replacement.
        if (!TextUtils.isEmpty(data.getText()) && data.getText().contains("\n")) {
            text = data.getText().replaceAll("\n", StringDecoder.decode(""));
        } else {
            text = data.getText();
        }

        // Only the second part of the split text goes into the body. When that part is empty the
        // body view is hidden, yet the renderer below still runs with it.
        if (TextUtils.isEmpty(SplitUtils.getSecondPart(text))) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setVisibility(View.VISIBLE);
        }

        // One counted event is logged per topic on every bind, so binding the same post again logs
        // again.
        if (data.getTopics() != null) {
            for (TopicInfo topicInfo : data.getTopics()) {
                StatsReporter2.logCountedEvent(topicInfo.topic_id, StringDecoder.decode(""), 0);
            }
        }
        // The renderer's callback reports a tapped picture id together with the layout position
        // read at tap time.
        HtmlLinkUtils.setHtmlWithImagesFlagged(imageLoader, bodyView, SplitUtils.getSecondPart(text),
                data.getTopics(), (pictureId) -> {
                    if (listener != null) {
                        listener.onItemIdChanged(data, pictureId, getLayoutPosition());
                    }
                }, false);
    }

    final void onLikeClick(Post post, View view) {
        toggleLike(post);
    }

    /**
     * Reached from CommentClickListener on the interest tag; reports onItemIdChanged with id 0,
     * the same event the body's picture callback sends with a real id.
     */
    final void onCommentClick(Post post, View view) {
        if (listener != null) {
            listener.onItemIdChanged(post, 0, getAdapterPosition());
        }
    }

    final void onItemClick(Post post, View view) {
        if (listener != null) {
            listener.onItemTap(post, getAdapterPosition());
        }
    }

    /**
     * Flips the like state and count in place; for example, unliked with 4 likes becomes liked
     * with 5. It then animates the count and icon and notifies the listener with false as the flag
     * in every case. No throttle and no request are used here, unlike the comment holder.
     */
    private void toggleLike(Post post) {
        if (post == null) {
            return;
        }
        if (post.isLike()) {
            post.setLike(false);
            post.setLikeCount(post.getLikeCount() - 1);

        } else if (!post.isLike()) {
            post.setLike(true);
            post.setLikeCount(post.getLikeCount() + 1);
        }
        countView.setNumberWithAnimation(post.getLikeCount());
        likeView.setLike(post.isLike(), true);
        AnimationHelper.playAnimation(likeView, R.anim.t);

        if (listener != null) {
            listener.onItemCheckChanged(post, false, getLayoutPosition());
        }
    }
}
