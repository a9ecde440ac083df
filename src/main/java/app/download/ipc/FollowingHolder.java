/*
 * Binds a FollowingUser into a row with an avatar, a badge, a name, a bio and a follow/unfollow
 * button pair; updateFollowButtons keeps exactly one of the two buttons visible. The follow button
 * and the row itself get tracking listeners per bind, which come back to onFollowClick and
 * onItemClick. A follow change needs a logged-in user. When logged out, the item goes to
 * clickHandler and nothing changes. When logged in, the item's follow flag is set, the buttons are
 * redrawn and the ItemActionListener is told.
 */
package app.download.ipc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class FollowingHolder extends BaseViewHolder {

    private ImageView kolBadge;
    private TextView nameView;
    private TextView bioView;
    private View followButton;
    private View unfollowButton;
    /**
     * May be null; every callback that reports to it checks first.
     */
    private ItemActionListener listener;
    private AvatarImageView avatarView;
    /**
     * Receives the item when a follow or unfollow tap happens while logged out; it is called
     * without a null check.
     */
    private ValueCallback clickHandler;
    private Context context;
    private RequestManager requestManager;
    private View divider;

    public FollowingHolder(RequestManager requestManager, View itemView, ItemActionListener listener, ValueCallback clickHandler) {
        super(itemView);
        this.requestManager = requestManager;
        this.context = itemView.getContext();
        this.avatarView = itemView.findViewById(R.id.a9e);
        this.kolBadge = itemView.findViewById(R.id.pn);
        this.nameView = itemView.findViewById(android.support.v4.R.id.title);
        this.bioView = itemView.findViewById(R.id.h1);
        this.followButton = itemView.findViewById(R.id.du);
        this.unfollowButton = itemView.findViewById(R.id.dv);
        this.listener = listener;
        this.clickHandler = clickHandler;
        divider = itemView.findViewById(R.id.ef);
    }

    @Override
    public void bind(Object data) {
        // instanceof is false for null and for other types, so those inputs bind nothing.
        if (data instanceof FollowingUser) {
            bindFollowing((FollowingUser) data);
        }
    }

    private void bindFollowing(FollowingUser item) {

        ImageLoader.load(requestManager, item.userPictureUrl, R.mipmap.v, avatarView);
        kolBadge.setVisibility(item.kolState == 1 ? View.VISIBLE : View.GONE);
        nameView.setText(item.name);
        bioView.setText(item.bio);
        // This syncs the buttons with the item's current flag before the click listeners are
        // attached.
        updateFollowButtons(item.follow);
        followButton.setOnClickListener(new FollowingFollowClickListener(this, item));
        unfollowButton.setOnClickListener(new FollowingClickListener(this, item));

        //不显示自己
        if (LoginManager.getInstance().getUser() != null
                && LoginManager.getInstance().getUser().getDetailUserInfo() != null
                && item.userId == LoginManager.getInstance().getUser().getDetailUserInfo().getUserId()) {
            // Reached only when a user is logged in, has detail info, and that user's id equals
            // the row's userId. Any null along that chain, or a different id, shows the divider.
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new FollowingItemClickListener(this, item));
    }

    final void onFollowClick(FollowingUser item, View view) {
        // When logged out, the item's follow flag and the buttons stay as they were.
        if (!LoginManager.getInstance().isLoggedIn()) {
            clickHandler.onValue(item);
        } else {
            // The flag is set before redrawing because updateFollowButtons reads item.follow; the
            // listener then receives the updated item through onItemUpdate.
            item.setFollow(true);
            updateFollowButtons(item.follow);
            if (listener != null) {
                listener.onItemUpdate(item);
            }
        }
    }

    final void onUnfollowClick(FollowingUser item, View view) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            clickHandler.onValue(item);
        } else {
            // Unfollowing reports through onItemDeleted, with the item's follow flag already
            // false.
            item.setFollow(false);
            updateFollowButtons(item.follow);
            if (listener != null) {
                listener.onItemDeleted(item);
            }
        }
    }

    final void onItemClick(FollowingUser item, View view) {
        // A row tap changes no state; it only reports the item through onItemAdd.
        if (listener != null) {
            listener.onItemAdd(item);
        }
    }

    private void updateFollowButtons(boolean follow) {
        // If follow is true, the follow button is hidden and the unfollow button shown; if false,
        // the reverse.
        if (follow) {
            followButton.setVisibility(View.GONE);
            unfollowButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            unfollowButton.setVisibility(View.GONE);
        }
    }

}
