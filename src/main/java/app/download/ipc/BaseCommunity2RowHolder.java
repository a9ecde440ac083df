/*
 * Binds one community post row in a RecyclerView and turns taps on it into like toggles and
 * listener callbacks. bindData accepts a Post or an ItemHolder wrapping a Post. bindPost then
 * fills the like counter, avatar, name, tag strip and activity badge, and installs click listeners
 * that call back into onBodyClick and onAvatarClick. The original data object, wrapper included,
 * is what reaches the ItemEventListener callbacks. The last bound Post and its id stay in fields
 * that onAttach, onDetach and onTagClick read, so those need a prior successful bind.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.LikeImageView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberSwitchView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.FeedTagView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LinearFillLayout;

import java.util.List;

public class BaseCommunity2RowHolder<T> extends BaseViewHolder<T> {
    /**
     * Last Post bound by bindData; onAttach and onDetach log its title, so they assume a bind has
     * already run.
     */
    Post actionMenu;
    protected LikeImageView likeButton;
    /**
     * May be null; every callback checks it first, so a holder without a listener still binds and
     * toggles likes locally.
     */
    private ItemEventListener<T> listener;
    /**
     * Id of the last bound post, sent with tag clicks in onTagClick.
     */
    private long postId;
    private ImageView badgeView;
    protected ImageView iconView;
    protected View rootView;
    private Context context;
    private RequestManager requestManager;
    private LinearFillLayout tagLayout;
    private LinearLayout textContainer;
    protected TextView titleText;
    protected TextView countText;
    protected NumberSwitchView numberSwitch;

    public BaseCommunity2RowHolder(RequestManager requestManager, View view, boolean horizontal, ItemEventListener<T> itemEventListener) {
        super(view);
        this.requestManager = requestManager;
        this.rootView = view;
        this.context = view.getContext();
        this.listener = itemEventListener;

        // tagLayout, badgeView, iconView and countText are null-checked where they are used, so a
        // layout may leave those out.
        this.titleText = (TextView) view.findViewById(R.id.k3);
        this.textContainer = (LinearLayout) this.itemView.findViewById(R.id.sk);
        this.likeButton = (LikeImageView) this.itemView.findViewById(R.id.sl);
        this.numberSwitch = (NumberSwitchView) this.itemView.findViewById(R.id.sm);
        this.iconView = (ImageView) this.itemView.findViewById(android.support.v4.R.id.icon);
        this.countText = (TextView) this.itemView.findViewById(R.id.vg);
        this.tagLayout = (LinearFillLayout) this.itemView.findViewById(R.id.sf);
        this.badgeView = (ImageView) this.itemView.findViewById(R.id.q4);

    }

    @Override
    public void bindData(T data) {
        // Logs before any type check. A Post binds directly; an ItemHolder binds only when its
        // data field holds a Post, and any other type leaves the previous binding on screen. In
        // both bound cases the original data, not the unwrapped Post, is passed on for callbacks.
        LogUtils2.info(EncodedStrings.decode(""));
        if (data instanceof Post) {
            actionMenu = (Post) data;
            bindPost((Post) data, data);
        } else if (data instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) data;
            if (holder.data instanceof Post) {
                actionMenu = (Post) holder.data;
                bindPost((Post) holder.data, data);
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        LogUtils2.info(EncodedStrings.decode("") + BaseCommunity2RowHolder.this.actionMenu.getTitle());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils2.info(EncodedStrings.decode("") + BaseCommunity2RowHolder.this.actionMenu.getTitle());
    }

    private void bindPost(final Post post, final T data) {
        if (post == null) {
            return;
        }
        // Privacy level 2 marks the post as anonymous, which swaps the avatar and name for fixed
        // resources below.
        boolean isAnonymous = post.getPrivacyLevel() == 2;
        this.postId = post.getPostId();
        bindTopics(post, data);
        this.numberSwitch.setNumber(post.getLikeCount());
        setLikeState(post.isLike());
        loadPicture(post.getUserPictureUrl(), isAnonymous);
        setTitleText(post.getName(), isAnonymous);
        bindTags(post, post.abbrev_tags);
        bindActivityBadge(post);

        // Three separate targets: the text block toggles the like via onBodyClick, the whole row
        // reports a tap via onAvatarClick, and the title gets its own RowClickListener.
        this.textContainer.setOnClickListener(new BaseCommunity2RowTagClickListener(this, post, data));
        this.titleText.setOnClickListener(new RowClickListener(this, data));
        this.itemView.setOnClickListener(new BaseCommunity2RowHolderClickListener(this, data));
        // The long-press dialog is attached only after the privacy prompt has been accepted;
        // returning false leaves the long press unconsumed.
        if (AppPrefs.isPrivacyAccepted()) {
            this.itemView.setOnLongClickListener(v -> {
                new PostInfoDialog(this.context, post).show();
                return false;
            });
        }
    }

    /**
     * Tapping the post body toggles the like; passing false lets a tap also undo an existing like.
     */
    final void onBodyClick(Post post, Object data, View view) {
        toggleLike(post, false, (T) data);
    }

    /**
     * Both tap handlers report the same onItemTap with the adapter position; the view argument is
     * not used.
     */
    final void onUserClick(Object data, View view) {
        if (this.listener != null) {
            this.listener.onItemTap((T) data, getPosition());
        }
    }

    final void onAvatarClick(Object data, View view) {
        if (this.listener != null) {
            this.listener.onItemTap((T) data, getPosition());
        }
    }

    /**
     * With fromActionMenu false the like flips both ways; with true it can only add a like, never
     * remove one. Example: liked with count 5 and fromActionMenu false gives unliked with 4. The
     * Post is changed in place, then the counter and icon are redrawn from it and the listener is
     * told with the layout position.
     */
    private void toggleLike(Post post, boolean fromActionMenu, T data) {
        if (post == null) {
            return;
        }
        if (post.isLike() && !fromActionMenu) {
            post.setLike(false);
            post.setLikeCount(post.getLikeCount() - 1);
        } else if (!post.isLike()) {
            post.setLike(true);
            post.setLikeCount(post.getLikeCount() + 1);
        }
        this.numberSwitch.setNumber(post.getLikeCount());
        setLikeState(post.isLike());
        if (this.listener != null) {
            this.listener.onItemCheckChanged(data, fromActionMenu, getLayoutPosition());
        }
        NotificationHelper.showReminder(3);
    }

    /**
     * Renders the content text as HTML with topic links; a tapped topic id goes to
     * onItemIdChanged, and the second callback hides the title (INVISIBLE, keeping its space) or
     * shows it.
     */
    private void bindTopics(final Post post, final T data) {
        String contentText = buildContentText(post);
        HtmlLinkUtils.setHtmlWithLinksCallback(this.titleText, contentText, post.getTopics(), topicId -> {
            if (this.listener != null) {
                this.listener.onItemIdChanged(data, topicId, getLayoutPosition());
            }
        }, hidden -> {
            if (this.titleText != null) {
                this.titleText.setVisibility(hidden ? 4 : 0);
            }
        });
    }

    /**
     * Text without a newline goes through SplitUtils.getSecondPart unchanged; multi-line text also
     * has each newline replaced by a decoded string. A non-empty title overrides the text
     * entirely, so the body only shows for untitled posts.
     */
    protected String buildContentText(Post post) {
        String rawText;
        if (TextUtils.isEmpty(post.getText()) || !post.getText().contains("\n")) {
            rawText = SplitUtils.getSecondPart(post.getText());
        } else {
            rawText = SplitUtils.getSecondPart(post.getText()).replaceAll(
                    "\n", EncodedStrings.decode(""));
        }
        return TextUtils.isEmpty(post.getTitle()) ? rawText : post.getTitle();
    }

    /**
     * Skipped when there is no context; context is taken from the item view in the constructor.
     */
    private void setLikeState(boolean isLiked) {
        if (context == null) {
            return;
        }
        this.likeButton.setLike(isLiked, true);
    }

    /**
     * A null URL is normalized first. Anonymous posts never pass the user's URL and show
     * R.drawable.qi; other posts load the URL with R.mipmap.v as the fallback resource.
     */
    private void loadPicture(String url, boolean isAnonymous) {
        if (this.context == null) {
            return;
        }
        if (url == null) {
            url = "";
        }
        if (isAnonymous) {
            ImageLoader.load(this.requestManager, "", R.drawable.qi, iconView);
        } else {
            ImageLoader.load(this.requestManager, url, R.mipmap.v, this.iconView);
        }
    }

    /**
     * Writes the poster's name into countText; anonymous posts show R.string.b3 instead, and a
     * null name shows nothing.
     */
    private void setTitleText(String countStr, boolean isAnonymous) {
        if (this.context == null) {
            return;
        }
        if (countStr == null) {
            countStr = "";
        }
        if (isAnonymous) {
            this.countText.setText(R.string.b3);
        } else {
            this.countText.setText(countStr);
        }
    }

    /**
     * Runs only with a non-empty tag list and a tag layout; otherwise the icon and name are shown
     * and the strip is hidden. While tags show, the icon and name are hidden; if the layout
     * reports through its fill listener, the strip is hidden and they come back.
     */
    private void bindTags(Post item, List<Tag> tags) {
        if (tags != null && tags.size() > 0 && this.tagLayout != null) {
            tagLayout.setOnFillListener(() -> {
                tagLayout.setVisibility(View.GONE);
                setTagVisible(true);
            });
            setTagVisible(false);
            this.tagLayout.setVisibility(View.VISIBLE);
            this.tagLayout.removeAllViews();
            // If any tag has type 0, only type-0 tags are added; otherwise every tag is. Example:
            // types [1, 0, 1] add just the middle tag.
            boolean allIsAll = false;
            for (Tag tag : tags) {
                if (tag.type == 0) {
                    allIsAll = true;
                }
            }
            // isFirst follows list order, not added views, so in that example the shown tag still
            // gets the 4 dp left margin; every tag after the first in the list is spaced 4 dp.
            boolean isFirst = true;
            for (Tag tag : tags) {
                FeedTagView tagView = new FeedTagView(itemView.getContext());
                tagView.setTagBean(tag);
                tagView.setHeight(DensityUtils.dp2px(20.0f));
                LinearLayout.LayoutParams linearParams =
                        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (!isFirst) {
                    linearParams.leftMargin = DensityUtils.dp2px(4.0f);
                } else {
                    isFirst = false;
                }
                tagView.setOnClickListener(new CommunityRowClickListener(this, tag));
                // Every tag is recorded once in tagShowed, whether or not it was added to the
                // layout.
                if (item != null) {
                    if (!item.tagShowed.contains(tag)) {
                        item.tagShowed.add(tag);
                    }
                }
                if (allIsAll && tag.type == 0) {
                    this.tagLayout.addView(tagView, linearParams);
                } else if (!allIsAll) {
                    this.tagLayout.addView(tagView, linearParams);
                }
            }
        } else {
            setTagVisible(true);
            if (this.tagLayout != null) {
                this.tagLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only type-1 tags are forwarded, with the id of the post bound last.
     */
    final void onTagClick(Tag tag, View view) {
        if (tag != null && tag.type == 1 && this.listener != null) {
            this.listener.onTimeChanged(this.postId, tag);
        }
    }

    /**
     * Shows (VISIBLE) or removes (GONE) the icon and the name together; nothing changes if either
     * view is missing.
     */
    private void setTagVisible(boolean visible) {
        if (this.iconView == null || this.countText == null) {
            return;
        }
        int visibility = visible ? 0 : 8;
        this.iconView.setVisibility(visibility);
        this.countText.setVisibility(visibility);
    }

    /**
     * Column 0 gets 5 dp left and 2.5 dp right, column 1 the mirror, both 5 dp bottom, so two
     * side-by-side items meet with 5 dp between them. Other positions keep their margins. The
     * view's layout params must already be MarginLayoutParams or the cast fails.
     */
    void applyMargin(View view, int pos) {
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (pos == 0) {
            marginLp.leftMargin = DisplayUtil.dpToPx(view.getContext(), 5.0f);
            marginLp.rightMargin = DisplayUtil.dpToPx(view.getContext(), 2.5f);
            marginLp.bottomMargin = DisplayUtil.dpToPx(view.getContext(), 5.0f);
        } else if (pos == 1) {
            marginLp.leftMargin = DisplayUtil.dpToPx(view.getContext(), 2.5f);
            marginLp.rightMargin = DisplayUtil.dpToPx(view.getContext(), 5.0f);
            marginLp.bottomMargin = DisplayUtil.dpToPx(view.getContext(), 5.0f);
        }
        view.setLayoutParams(marginLp);
    }

    /**
     * Does nothing without a badge view or a post. The badge shows only when the activity config
     * is loaded and lists one of the post's activity ids, loading its picture URL for key 11;
     * otherwise it is hidden, so a recycled row drops an old badge.
     */
    private void bindActivityBadge(Post post) {
        if (this.badgeView != null && post != null) {
            if (ActivityConfig.getInstance().hasConfig() && ActivityConfig.getInstance().containsActivity(post.activityIds)) {
                this.badgeView.setVisibility(View.VISIBLE);
                ImageLoader.load(requestManager, ActivityConfig.getInstance().getPicUrl(11), this.badgeView);
                return;
            }
            this.badgeView.setVisibility(View.GONE);
        }
    }
}
