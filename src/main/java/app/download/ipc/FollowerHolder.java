/*
 * Binds a follower entry to a list row and handles its follow actions. bindData accepts only ItemD
 * entries and fills the avatar, badge, HTML name line, relative time and follow controls. On every
 * bind it installs fresh click listeners that capture the current item. The follow handlers set
 * the item's follow flag, swap the button pair through updateFollowState and report the change to
 * the ItemActionListener when one was given.
 */
package app.download.ipc;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class FollowerHolder extends BaseViewHolder {

	private AvatarImageView avatarView;

	private ImageView kolBadge;

	private TextView nameView;

	private TextView timeView;

	private View followButton;

	private View unfollowButton;

	private RequestManager requestManager;

	private Context context;

	private ItemActionListener listener;

	private View moreView;

	public FollowerHolder(RequestManager requestManager,
			View view, ItemActionListener listener) {
		super(view);
		this.requestManager = requestManager;
		context = view.getContext();
		avatarView = view.findViewById(R.id.a9e);
		kolBadge = view.findViewById(R.id.pn);
		nameView = view.findViewById(android.support.v4.R.id.title);
		timeView = view.findViewById(android.support.v4.R.id.time);
		followButton = view.findViewById(R.id.du);
		unfollowButton = view.findViewById(R.id.dv);
		this.listener = listener;
		moreView = view.findViewById(R.id.ef);
	}

	@Override
	public void bindData(Object entry) {
		// Any other entry type leaves the row as the previous bind left it.
		if (entry instanceof ItemD) {
			ItemD item = (ItemD) entry;
			bindFollower(item);
		}
	}

	private void bindFollower(final ItemD item) {
		ImageLoader.load(requestManager, item.userPictureUrl, R.mipmap.v, avatarView);
		// Only a kolState of exactly 1 shows the badge; every other value hides it.
		kolBadge.setVisibility(item.kolState == 1 ? View.VISIBLE : View.GONE);
		final String start = context.getString(R.string.l5);
		// The name line is built as HTML from decrypted fragments, the item's name and the l5
		// string, then parsed by Html.fromHtml, so tags in those parts are rendered rather than
		// shown as text.
		String markup = StringCrypto.decryptString("");
		String format = StringCrypto.decryptString("");
		format += markup;
		String format2 = StringCrypto.decryptString("");
		format += format2;
		String format3 = StringCrypto.decryptString("");
		format += item.name;
		format += format3;
		format += start;
		nameView.setText(Html.fromHtml(format));
		// Zero or negative times clear the text, so a recycled row never shows the previous item's
		// time.
		if (item.createTime > 0) {
			timeView.setText(DateFormatter.formatRelativeTime(context, item.createTime));
		} else {
			timeView.setText("");
		}

		updateFollowState(item.follow);
		// Listeners are rebuilt on each bind so they hold the item shown now, not one from an
		// earlier bind.
		followButton.setOnClickListener(new FollowerClickListener(this, item));
		unfollowButton.setOnClickListener(new FollowerHolderClickListener1(this, item));
		// set visible or gone
		if (LoginManager.getInstance().getUser() != null && LoginManager.getInstance().getUser().getDetailUserInfo() != null) {
			// The more view is hidden only when followerUserId equals the logged-in user's id. It
			// is shown for other users, and also when there is no user or no detail info.
			if (item.followerUserId == LoginManager.getInstance().getUser().getDetailUserInfo().getUserId()) {
				moreView.setVisibility(View.GONE);
			} else {
				moreView.setVisibility(View.VISIBLE);
			}
		} else {
			moreView.setVisibility(View.VISIBLE);
		}
		itemView.setOnClickListener(new FollowerHolderClickListener2(this, item));
	}

	final void onFollowClick(ItemD item, View view) {
		// The item object itself is changed, so anything else holding it sees the new flag before
		// the listener is told.
		item.setFollow(true);
		updateFollowState(item.follow);

		if (listener != null) {
			listener.onItemUpdate(item);
		}
	}

	final void onUnfollowClick(ItemD item, View view) {
		item.setFollow(false);
		updateFollowState(item.follow);
		if (listener != null) {
			listener.onItemDeleted(item);
		}
	}

	final void onItemClick(ItemD item, View view) {
		if (listener != null) {
			listener.onItemAdd(item);
		}
	}

	/**
	 * Keeps exactly one of the two buttons visible: following shows unfollow, and not following
	 * shows follow.
	 */
	private void updateFollowState(boolean follow) {
		if (follow) {
			followButton.setVisibility(View.GONE);
			unfollowButton.setVisibility(View.VISIBLE);
		} else {
			followButton.setVisibility(View.VISIBLE);
			unfollowButton.setVisibility(View.GONE);
		}
	}
}
