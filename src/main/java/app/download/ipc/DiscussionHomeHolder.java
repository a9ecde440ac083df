/*
 * Binds a Post into a discussion list row: title, joined count, joined-user avatars, an optional
 * interest label and a preview of the first of the post's newest comments with its author. Each
 * bind attaches new card and comments-area listeners for that post; their taps pass through the
 * tracking closures and come back to onCardClick and onCommentsClick. A card tap reports the post
 * and the row's adapter position to the ItemEventListener. A comments tap opens the profile of the
 * first comment's author.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AvatarGroupView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.ContinueTextView;

public class DiscussionHomeHolder extends BaseViewHolder<Post> {

    private TextView titleView;
    private TextView nameView;
    private TextView commentNameView;
    private TextView joinedCountView;
    private TextView interestView;
    private ImageView commentImage;
    private AvatarImageView avatarView;
    private AvatarGroupView avatarGroup;
    private View anonymousBadge;
    private View cardView;
    /**
     * May be null; onCardClick checks it before reporting a tap.
     */
    private ItemEventListener<Post> listener;
    private ContinueTextView commentText;
    private RequestManager requestManager;
    private View commentsContainer;

    public DiscussionHomeHolder(RequestManager requestManager, View itemView, ItemEventListener<Post> listener) {
        super(itemView);

        this.requestManager = requestManager;
        this.listener = listener;
        this.cardView = itemView.findViewById(R.id.zn);
        this.titleView = itemView.findViewById(R.id.a87);
        this.nameView = itemView.findViewById(R.id.a8v);
        this.commentNameView = itemView.findViewById(R.id.a4f);
        this.interestView = itemView.findViewById(R.id.a7y);
        this.joinedCountView = itemView.findViewById(R.id.a63);
        this.avatarView = itemView.findViewById(R.id.a9e);
        this.avatarGroup = itemView.findViewById(R.id.b5);
        this.anonymousBadge = itemView.findViewById(R.id.pn);
        this.commentText = itemView.findViewById(R.id.kj);
        // This reassigns commentNameView to a view found inside commentText, so bind writes
        // comment text into that child, not into the view looked up earlier.
        this.commentNameView = commentText.findViewById(R.id.a83);
        this.commentsContainer = itemView.findViewById(R.id.zj);
        this.commentImage = itemView.findViewById(R.id.o5);
    }

    @Override
    public void bind(@NonNull Post post) {

        titleView.setText(post.getTitle());
        // Zero or a negative count clears the text. With joinedNum 12, the string "12" is the
        // single format argument passed to TextFormatter.formatSafe.
        if (post.joinedNum > 0) {
            joinedCountView.setText(TextFormatter.formatSafe(StringCrypto.decryptString("") + joinedCountView.getContext().getString(R.string.l9), new Object[]{String.valueOf(post.joinedNum)}));
        } else {
            joinedCountView.setText("");
        }

        avatarGroup.setUrlList(requestManager, post.joinedUserPictureUrls);

        // TextUtils.isEmpty treats null and "" the same, so either hides the label.
        if (TextUtils.isEmpty(post.getInterestName())) {
            interestView.setVisibility(View.GONE);
        } else {
            interestView.setVisibility(View.VISIBLE);
            interestView.setText(post.getInterestName());
        }
        // Only the first entry is previewed, and only when the list is non-null and non-empty.
        if (post.getNewestComments() != null && post.getNewestComments().size() > 0) {
            Comment comment = post.getNewestComments().get(0);
            bindAnonymousUser(comment);
            // There are three cases. Picture and text shows both, with text collapsed to 2 lines.
            // No picture shows only the text, up to 5 lines, whatever that text is. A picture with
            // empty text shows only the image. For example, a url with "hi" takes the first
            // branch.
            if (!TextUtils.isEmpty(comment.getPictureUrl()) && !TextUtils.isEmpty(comment.getText())) {
                commentImage.setVisibility(View.VISIBLE);
                commentText.setVisibility(View.VISIBLE);
                commentText.setCollapseLine(2);
                commentNameView.setText(comment.getText());
                ImageLoader.loadWithTransform(requestManager, post.getNewestComments().get(0).getPictureUrl(), R.drawable.s9, commentImage, 0, 0, null, 4, new CenterCrop(commentImage.getContext()));
            } else if (TextUtils.isEmpty(comment.getPictureUrl())) {
                commentImage.setVisibility(View.GONE);
                commentText.setVisibility(View.VISIBLE);
                commentText.setCollapseLine(5);
                commentNameView.setText(comment.getText());
            } else {
                commentImage.setVisibility(View.VISIBLE);
                commentText.setVisibility(View.GONE);
                ImageLoader.loadWithTransform(requestManager, post.getNewestComments().get(0).getPictureUrl(), R.drawable.s9, commentImage, 0, 0, null, 4, new CenterCrop(commentImage.getContext()));
            }
        }
        // New listeners are created on every bind, so a recycled row's taps carry the post most
        // recently bound to it.
        cardView.setOnClickListener(new DiscussionCardClickListener(this, post));
        commentsContainer.setOnClickListener(new DiscussionCommentClickListener(this, post));
    }

    final void onCardClick(Post item, View view) {
        // getAdapterPosition is read at tap time, so it reflects the row's current place in the
        // adapter.
        if (listener != null) {
            listener.onItemTap(item, getAdapterPosition());
        }
    }

    //open user's profile
    final void onCommentsClick(Post item, View view) {
        // Guards against a null post and a null or empty comment list; only the first comment's
        // user id is used.
        if (item != null && item.getNewestComments() != null && item.getNewestComments().size() > 0) {
            openUserProfile(item.getNewestComments().get(0).getUserId());
        }
    }

    private void openUserProfile(long userId) {
        // The referrer passed to navigation is three values joined by
        // DelimitedStringList.joinArray.
        String referrer = DelimitedStringList.joinArray(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        AppNavigator.openUserHome(commentsContainer.getContext(), userId, referrer);
    }

    private void bindAnonymousUser(@NonNull Comment comment) {
        int anonymous = comment.getAnonymous();
        // A flag of 1 shows a fixed drawable avatar, hides the badge and uses a fixed name string.
        // Any other value shows the commenter's own picture and name.
        if (anonymous == 1) { //anonymous
            requestManager
                    .load(R.drawable.qi)
                    .into(avatarView);
            anonymousBadge.setVisibility(View.GONE);
            nameView.setText(nameView.getResources().getString(R.string.b3));
        } else {
            // With no picture url, the avatar's current Glide request is cleared instead of
            // starting a load.
            if (comment.getUserPictureUrl() != null) {
                ImageLoader.load(requestManager, comment.getUserPictureUrl(), R.mipmap.v, avatarView);
            } else {
                Glide.clear(avatarView);
            }

            // The badge is visible only when kolState is exactly 1.
            anonymousBadge.setVisibility(comment.getKolState() == 1 ? View.VISIBLE : View.GONE);
            nameView.setText(comment.getName());
        }
    }
}
