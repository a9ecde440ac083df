/*
 * Binds one FollowerUser to a list row: avatar through ImageLoader, badge, name, bio, and which of
 * the two follow buttons shows. Each bind attaches fresh listeners for both buttons and the whole
 * row, built with this holder and the user. The follow actions check login first. Signed out, the
 * user goes to loginHandler. Signed in, the user's follow flag changes, the buttons are redrawn
 * and ItemActionListener is told.
 */
package app.download.ipc;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class FollowingViewHolder extends BaseViewHolder {
    private Context context;
    private RequestManager glide;
    private AvatarImageView avatarView;
    private ImageView vipIcon;
    private TextView nameView;
    private TextView bioView;
    private View followButton;
    private View unfollowButton;
    private ItemActionListener listener;
    /**
     * Receives the user whenever a follow or unfollow is attempted while nobody is logged in.
     */
    private ValueCallback loginHandler;
    private View selfFlag;

    public FollowingViewHolder(RequestManager glide, View itemView, ItemActionListener listener, ValueCallback loginHandler) {
        super(itemView);
        this.glide = glide;
        this.context = itemView.getContext();
        this.avatarView = itemView.findViewById(R.id.a9e);
        this.vipIcon = itemView.findViewById(R.id.pn);
        this.nameView = itemView.findViewById(android.support.v4.R.id.title);
        this.bioView = itemView.findViewById(R.id.h1);
        this.followButton = itemView.findViewById(R.id.du);
        this.unfollowButton = itemView.findViewById(R.id.dv);
        this.listener = listener;
        this.loginHandler = loginHandler;
        this.selfFlag = itemView.findViewById(R.id.ef);
    }

    @Override
    public void bind(Object data) {
        // Any other type, including null, is ignored, so a recycled row keeps what it showed
        // before.
        if (data instanceof FollowerUser) {
            bindUser((FollowerUser) data);
        }
    }

    private void bindUser(final FollowerUser user) {
        ImageLoader.load(glide, user.userPictureUrl, R.mipmap.v, avatarView);
        // Only kolState 1 shows the badge; 0 or any other value hides it.
        vipIcon.setVisibility(user.kolState == 1 ? View.VISIBLE : View.GONE);
        nameView.setText(user.name);
        bioView.setText(user.bio);
        showFollowState(user.follow);

        // setOnClickListener replaces the previous listener, so a recycled row acts on the user it
        // now shows.
        followButton.setOnClickListener(new FollowerUnfollowClickListener(this,user));
        unfollowButton.setOnClickListener(new FollowerFollowClickListener(this,user));

        // hidden when the row shows the signed-in user
        if (LoginManager.getInstance().getUser() != null && LoginManager.getInstance().getUser().getDetailUserInfo() != null
                && user.followerUserId == LoginManager.getInstance().getUser().getDetailUserInfo().getUserId()) {
            this.selfFlag.setVisibility(View.GONE);
        }else {
            this.selfFlag.setVisibility(View.VISIBLE);
        }

        itemView.setOnClickListener(new FollowerItemClickListener(this,user));
    }

    /**
     * Signed out: the user goes to loginHandler and nothing changes. Signed in: follow becomes
     * true, the buttons swap, and onItemUpdate fires if a listener is set.
     */
    final void onFollowClick(final FollowerUser user, final View v) {
        boolean isLogin = LoginManager.getInstance().isLoggedIn();
        if (!isLogin) {
            loginHandler.onValue(user);
        } else {
            user.setFollow(true);
            showFollowState(user.follow);
            if (listener != null) {
                listener.onItemUpdate(user);
            }
        }
    }

    /**
     * Mirrors onFollowClick, but sets follow to false and reports through onItemDeleted.
     */
    final void onUnfollowClick(final FollowerUser user, final View v) {
        boolean isLogin = LoginManager.getInstance().isLoggedIn();
        if (!isLogin) {
            loginHandler.onValue(user);
        } else {
            user.setFollow(false);

            showFollowState(user.follow);
            if (listener != null) listener.onItemDeleted(user);
        }
    }

    /**
     * No login check here; the user is only passed to onItemAdd when a listener exists.
     */
    final void onAvatarClick(final FollowerUser user, final View v) {
        if (listener != null) listener.onItemAdd(user);
    }

    /**
     * Exactly one button is visible. If following, unfollowButton shows and followButton hides; if
     * not following, the reverse.
     */
    private void showFollowState(boolean isFollowing) {
        if (isFollowing) {
            followButton.setVisibility(View.GONE);
            unfollowButton.setVisibility(View.VISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            unfollowButton.setVisibility(View.GONE);
        }
    }
}
