/*
 * Binds a Post into one feed row: a title or formatted text, a rounded picture, a like count with
 * a toggle, and the author's avatar and name, which are replaced when the post's privacy level is
 * 2. bind stores the Post as the tag of both the like area and the content view, so the click
 * handlers read the post back from the clicked view. A content click goes through
 * PostClickListener to onItemClick, which opens the post detail and reports the view once per post
 * id in the list shared through the constructor.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class AntiOutItemHolder extends BaseViewHolder {

  private TextView contentText;
  private View contentView;
  private LinearLayout likeContainer;
  private TextView likeCountText;
  private ImageView likeIcon;
  private TextView titleText;
  private ImageView pictureImage;
  private ImageView avatarImage;
  private TextView userNameText;
  /**
   * Post ids already reported as viewed; the caller's list is kept by reference, so holders given
   * the same list share it.
   */
  private ArrayList<String> viewedPostIds;
  private RequestManager requestManager;
  private ItemEventListener listener;

  private List<String> pictureUrls;
  private List<String> topicNames;

  public AntiOutItemHolder(RequestManager requestManager, View itemView,
                           ItemEventListener listener, ArrayList<String> viewedPostIds, List<String> pictureUrls, List<String> topicNames) {
    super(itemView);
    this.viewedPostIds = viewedPostIds;
    this.requestManager = requestManager;
    this.listener = listener;

    contentView = itemView.findViewById(R.id.th);
    pictureImage = (ImageView) itemView.findViewById(R.id.qk);
    titleText = (TextView) itemView.findViewById(R.id.k3);
    likeContainer = (LinearLayout) itemView.findViewById(R.id.sk);
    likeIcon = (ImageView) itemView.findViewById(R.id.sl);
    likeCountText = (TextView) itemView.findViewById(R.id.sm);

    avatarImage = (ImageView) itemView.findViewById(android.support.v4.R.id.icon);
    userNameText = (TextView) itemView.findViewById(R.id.vg);

    // The caller's picture and topic lists are copied into new lists, and a null argument leaves
    // the copy empty.
    this.pictureUrls = new ArrayList<>();
    this.topicNames = new ArrayList<>();

    if (pictureUrls != null)
    {
      this.pictureUrls.addAll(pictureUrls);
    }

    if (topicNames != null)
    {
      this.topicNames.addAll(topicNames);
    }
  }

  @Override
  public void bind(Object item) {
    if(item instanceof Post) {
      Post post = (Post) item;

      bindTitle(post);
      if (pictureImage != null) {
        if (pictureImage.getResources() != null) {
          ImageLoader.loadRounded(requestManager, post.getPictureUrl(), R.drawable.s9, pictureImage, 84.0f, 6.0f, 6.0f, 0.0f, 0.0f);
        }
      }

      // The topic list is rebuilt on each bind from three StringCrypto strings, and onItemClick
      // later joins this list into the detail request.
      this.topicNames.clear();
      this.topicNames.add(StringCrypto.decryptString(""));
      this.topicNames.add(StringCrypto.decryptString(""));
      this.topicNames.add(StringCrypto.decryptString(""));

      // Counts above 999 show a StringCrypto string instead of digits; for example 999 shows "999"
      // and 1000 does not.
      String likeCountStr = post.getLikeCount() > 999 ? StringCrypto.decryptString("") : "" + post.getLikeCount();
      likeCountText.setText(likeCountStr);
      setLikeState(likeContainer.getContext(), post.isLike());
      likeContainer.setTag(item);
      likeContainer.setOnClickListener(this::onLikeClick);

      boolean isAnonymous = post.getPrivacyLevel() == 2;
      loadAvatar(post.getUserPictureUrl(), isAnonymous);
      setUserName(post.getName(), isAnonymous);

      contentView.setTag(item);
      // The event is built from the post, the copied picture URLs, the current topic names and the
      // layout position, logged once per bind, and handed to the click listener for reuse on
      // click.
      StatsReporter2.ReportEvent reportEvent = StatsReporter2.ReportEvent.fromSource(post, StringCrypto.decryptString("")
              , pictureUrls, this.topicNames,
              null, null, null, null, getLayoutPosition());
      contentView.setOnClickListener(new PostClickListener(this, reportEvent));
      StatsReporter2.logPost(reportEvent);
    }
  }

  /**
   * Reads the Post back from the clicked view's tag; any other tag is ignored.
   */
  final void onLikeClick(View view) {
    Object likeCountObj = view.getTag();
    if(likeCountObj instanceof Post) {
      Post post = (Post) likeCountObj;
      toggleLike(post);
    }
  }

  final void onItemClick(StatsReporter2.ReportEvent reportEvent, View v) {
    Object postObj = v.getTag();
    if(postObj instanceof Post) {
      Post post = (Post) postObj;
      AppNavigator.openCommunityDetailWithFlag(v.getContext(), post.getPostId(), DelimitedStringList.joinList(this.topicNames));
      // The id is compared as a string, so the first click on a post records it and sends the
      // report, while later clicks only open the detail.
      if(!viewedPostIds.contains(String.valueOf(post.getPostId()))) {
        viewedPostIds.add(String.valueOf(post.getPostId()));
        StatsReporter2.sendPost(reportEvent);
      }
    }
  }

  /**
   * Flips the liked flag and moves the count one step the same way, e.g. unliked with 5 becomes
   * liked with 6, then refreshes the text and icon, animates the icon and notifies the listener.
   */
  private void toggleLike(Post post) {
    if (post == null) {
      return;
    }
    boolean isLike = post.isLike();
    if (!isLike) {
      post.setLike(true);
      post.setLikeCount(post.getLikeCount() + 1);
    } else {
      post.setLike(false);
      post.setLikeCount(post.getLikeCount() - 1);
    }
    likeCountText.setText(String.valueOf(post.getLikeCount()));
    setLikeState(likeContainer.getContext(), post.isLike());

    AnimationHelper.startAnimation(likeIcon, R.anim.t);
    if(listener != null) {
      listener.onItemCheckChanged(post, false,getLayoutPosition());
    }
    NotificationHelper.showReminder(3);
  }

  private void setLikeState(Context context, boolean isLike) {
    // With no context the icon's selected state is left as it was.
    if(context == null) {
      return;
    }
    likeIcon.setSelected(isLike);
  }

  private void loadAvatar(String userAvatarUrl, boolean isAnonymous) {
    String avatarUrl = userAvatarUrl == null ? "" : userAvatarUrl;
    // Anonymous posts ignore the author URL and pass an empty one; a null author URL is also
    // passed as an empty string.
    if(isAnonymous) {
      ImageLoader.load(requestManager, "", R.mipmap.v, avatarImage);
    } else {
      ImageLoader.load(requestManager, avatarUrl, R.mipmap.v, avatarImage);
    }
  }

  private void setUserName(String userName, boolean anonymous) {
    String name = userName == null ? "" : userName;
    // Anonymous posts show a fixed string resource instead of the author name.
    if(anonymous) {
      userNameText.setText(R.string.b3);
    } else {
      userNameText.setText(name);
    }
  }

  private void bindTitle(Post post) {
    if(post == null) {
      return;
    }
    if (!TextUtils.isEmpty(post.getTitle())) {
      titleText.setText(post.getTitle());
    } else {
      // With no title, newlines in the text are replaced by a StringCrypto string,
      // SplitUtils.getSecondPart gives the shown text, and tapping a topic link reports its id to
      // the listener with the row position.
      String content = !TextUtils.isEmpty(post.getText())
          && post.getText().contains("\n") ? post.getText()
          .replaceAll("\n",
              StringCrypto.decryptString("")) : post.getText();
      HtmlLinkUtils.setHtmlWithLinksCallback(titleText,  SplitUtils.getSecondPart(content), post.getTopics(),
              topicId -> {
                if(listener != null){
                  listener.onItemIdChanged(post, topicId, getLayoutPosition());
                }
              }, isCollapsed -> {
                // The collapse callback hides the title while collapsed but keeps its space,
                // because INVISIBLE is used.
                if(titleText != null) {
                  titleText.setVisibility(isCollapsed ? View.INVISIBLE : View.VISIBLE);
                }
              });
    }
    // Both branches end with the title fixed at exactly two lines.
    titleText.setLines(2);
    titleText.setMaxLines(2);
  }
}
