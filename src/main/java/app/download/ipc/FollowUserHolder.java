/*
 * Binds a followable user into a list row and handles the row's follow, unfollow and row clicks.
 * bindUser fills in the avatar, name, like count and follow buttons, and attaches listeners that
 * hold the FollowUser. The click handlers change the follow flag in place, rebind the buttons and
 * report to the adapter's ItemActionListener. When nobody is logged in, follow and unfollow clicks
 * hand the user to the userActions callback and leave the flag unchanged.
 */
package app.download.ipc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class FollowUserHolder extends BaseViewHolder {
    private RequestManager requestManager;
    private Context context;
    private AvatarImageView avatarView;
    private ImageView kolIcon;
    private TextView nameView;
    private TextView likeCountView;
    private View followButton;
    private View unfollowButton;
    private ItemActionListener listener;
    private ValueCallback userActions;
    private View followDivider;
    private TextView rankView;

    public FollowUserHolder(RequestManager requestManager, View itemView, ItemActionListener listener, ValueCallback userActions) {
        super(itemView);
        this.requestManager = requestManager;
        context = itemView.getContext();
        avatarView = (AvatarImageView) itemView.findViewById(R.id.a9e);
        kolIcon = (ImageView) itemView.findViewById(R.id.pn);
        nameView = (TextView) itemView.findViewById(android.support.v4.R.id.title);
        likeCountView = (TextView) itemView.findViewById(R.id.h1);
        followButton = itemView.findViewById(R.id.du);
        unfollowButton = itemView.findViewById(R.id.dv);
        this.listener = listener;
        this.userActions = userActions;
        followDivider = itemView.findViewById(R.id.ef);
        rankView = (TextView) itemView.findViewById(R.id.a8h);
    }

    @Override
    public void bind(Object object) {
        // Objects of other types are ignored.
        if (object instanceof FollowUser) {
            bindUser((FollowUser) object);
        }
    }

    private void bindUser(FollowUser followUser) {
        ImageLoader.load(requestManager, followUser.userPictureUrl, R.mipmap.v, avatarView);
        // kolIcon is shown only when kolState is 1.
        kolIcon.setVisibility(followUser.kolState == 1 ? View.VISIBLE : View.GONE);
        nameView.setText(followUser.name);
        likeCountView.setText(TextFormatter.getStringSafe(R.string.s9, new Object[]{followUser.likeNum}));
        bindFollowState(followUser.follow);

        // The rank label is shown only at adapter position 0. This is evaluated at bind time, so
        // it is set again on every bind of a recycled row.
        if (getAdapterPosition() == 0) {
            rankView.setVisibility(View.VISIBLE);
        } else {
            rankView.setVisibility(View.GONE);
        }
        followButton.setOnClickListener(new RecommendFollowingClickListener0(this, followUser));
        unfollowButton.setOnClickListener(new RecommendFollowingClickListener1(this, followUser));
        // The divider is hidden on the logged-in user's own row; with no user or no detail info,
        // it stays visible.
        if (LoginManager.getInstance().getUser() != null && LoginManager.getInstance().getUser().getDetailUserInfo() != null && followUser.userId == LoginManager.getInstance().getUser().getDetailUserInfo().getUserId()) {
            followDivider.setVisibility(View.GONE);
        } else {
            followDivider.setVisibility(View.VISIBLE);
        }
        itemView.setOnClickListener(new RecommendClickListener(this, followUser));
    }

    final void onFollowClick(FollowUser followUser, View view) {
        // Logged-out taps go to userActions instead, so the row does not switch to the following
        // state.
        if (!LoginManager.getInstance().isLoggedIn()) {
            userActions.onValue(followUser);
        } else {
            // The flag is changed on the bound object before the buttons are rebound, so the
            // buttons and any later rebind of the same object agree.
            followUser.setFollow(true);
            this.bindFollowState(followUser.follow);
            if (this.listener != null) {
                // A follow is reported as an update.
                this.listener.onItemUpdate(followUser);
            }
        }
    }

    final void onUnfollowClick(FollowUser followUser, View view) {
        if (!LoginManager.getInstance().isLoggedIn()) {
            userActions.onValue(followUser);
        } else {
            followUser.setFollow(false);
            this.bindFollowState(followUser.follow);
            if (this.listener != null) {
                // An unfollow is reported through onItemDeleted, not onItemUpdate.
                this.listener.onItemDeleted(followUser);
            }
        }
    }

    final void onUserClick(FollowUser followUser, View view) {
        if (this.listener != null) {
            // A row tap is reported through onItemAdd.
            this.listener.onItemAdd(followUser);
        }
    }
    /**
     * Exactly one of the two buttons is visible: follow when the user is not followed, unfollow
     * when they are.
     */
    private void bindFollowState(boolean follow) {
        if (follow) {
            followButton.setVisibility(View.GONE);
            unfollowButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            unfollowButton.setVisibility(View.GONE);
        }
    }

}
