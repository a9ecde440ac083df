/*
 * Binds one row of the message list, either a CommentBean or a MsgLikeBean, and wires its click
 * targets to an optional IndexedActionListener. bind picks bindMessage or bindNotification by
 * runtime type, then attaches three listeners for the row, the content text and the avatar; the
 * content one ends in onContentClick. Both bind methods map the item's type string to a display
 * case through a hashCode switch confirmed by equals, then set name, icon, badges and subtitle for
 * that case. Holders are reused, so each path first resets the badges it owns.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.MsgLikeBean;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.MsgView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageViewHolder<T> extends BaseViewHolder<T> {

    protected AvatarImageView avatarView;
    protected ImageView unreadBadge;
    protected TextView nameView;
    protected TextView contentView;
    protected TextView timeView;
    protected ImageView pictureView;
    protected TextView subtitleView;
    protected ImageView typeIcon;
    protected MsgView msgCountView;
    protected ImageView kolBadge;
    private View divider;
    protected Context context;
    private RequestManager requestManager;
    /**
     * May be null; each click callback checks it before reporting.
     */
    protected IndexedActionListener listener;
    public MessageViewHolder(RequestManager requestManager, View itemView, IndexedActionListener listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        this.requestManager=requestManager;
        // The layout must contain each of these ids; findViewById returns null otherwise, and the
        // first bind that touches that view throws a NullPointerException.
        avatarView = (AvatarImageView) itemView.findViewById(R.id.c1);
        kolBadge = (ImageView) itemView.findViewById(R.id.pn);
        msgCountView = (MsgView) itemView.findViewById(R.id.ys);
        typeIcon = (ImageView) itemView.findViewById(R.id.a92);
        nameView = (TextView) itemView.findViewById(R.id.title);
        contentView = (TextView) itemView.findViewById(R.id.content);
        timeView = (TextView) itemView.findViewById(R.id.time);
        unreadBadge = (ImageView) itemView.findViewById(R.id.yr);
        pictureView = (ImageView) itemView.findViewById(R.id.qa);
        divider = itemView.findViewById(R.id.a9v);
        subtitleView = (TextView) itemView.findViewById(R.id.a7t);

    }

    @Override
    public void bind(T item) {
        // Items of any other type get no content binding, only the three click listeners below.
        if (item instanceof CommentBean) {
            bindMessage((CommentBean) item);
        } else if (item instanceof MsgLikeBean) {
            bindNotification((MsgLikeBean) item);
        }
        // Listeners are recreated on each bind so they capture the current item, not one from an
        // earlier binding of this reused holder.
        itemView.setOnClickListener(new NotificationFollowClickListener (this, item));
        contentView.setOnClickListener(new NotificationClickListener (this, item));
        avatarView.setOnClickListener(new NotificationDetailClickListener (this, item));
    }

    /**
     * Reports the item at getPosition as a long click, like onContentClick; onAvatarClick is the
     * one that reports a plain click.
     */
    final void onReplyClick(Object item, View view1) {
        if (listener != null) {
            listener.onItemLongClick(item, getPosition());
        }
    }

    final void onContentClick(Object item, View view1) {
        if (listener != null) {
            listener.onItemLongClick(item, getPosition());
        }
    }


    final void onAvatarClick(Object item, View view) {
        if (listener != null) {
            listener.onItemClick(item, getPosition());
        }
    }

    private void bindMessage(final CommentBean item) {
        timeView.setText(DateFormatter.formatRelativeTime(context, item.getCreateTime()));
        // Unread and KOL badges are hidden first because the holder may still show them from a
        // previous item; later branches turn them back on where they apply.
        unreadBadge.setVisibility(View.GONE);
        kolBadge.setVisibility(View.GONE);

        // The user picture is used only when a URL exists and the type is none of three excluded
        // types; otherwise the default avatar drawable is loaded.
        if (!TextUtils.isEmpty(item.getUserPictureUrl())
                && !TextUtils.equals(item.type, StringCrypto.decryptString(""))
                && !TextUtils.equals(item.type, StringCrypto.decryptString(""))
                && !TextUtils.equals(item.type, StringCrypto.decryptString(""))
        ) {
            // Anonymous items (getAnonymous() == 1) get the default avatar and no KOL badge even
            // when a picture URL is present.
            if (item.getAnonymous() == 1) {
                ImageLoader.loadImage(requestManager, R.drawable.qi, avatarView);
                kolBadge.setVisibility(View.GONE);
            } else {
                ImageLoader.loadImage(requestManager, item.getUserPictureUrl(), R.mipmap.v, avatarView);
                kolBadge.setVisibility(item.getKolState() == 1 ? View.VISIBLE : View.GONE);
            }
        } else {
            ImageLoader.loadImage(requestManager, R.drawable.qi, avatarView);
            kolBadge.setVisibility(View.GONE);
        }

        // With no type the method stops here, so content, picture, name and type icon are not set
        // for this item.
        if (TextUtils.isEmpty(item.type)) {
            return;
        }
        String content;
        // Newlines are flattened to spaces, so "hi\nthere" becomes "hi there"; null or
        // newline-free text is used as it is.
        if (!TextUtils.isEmpty(item.getText()) && item.getText().contains("\n")) {
            content = item.getText().replaceAll("\n", " ");
        } else {
            content = item.getText();
        }
        // For four types with non-empty text the whole flattened content is shown; every other
        // case shows only SplitUtils.getSecondPart of it.
        if((StringCrypto.decryptString("").equals(item.type)
            || StringCrypto.decryptString("").equals(item.type)
            || StringCrypto.decryptString("").equals(item.type)
            || StringCrypto.decryptString("").equals(item.type))
            && !TextUtils.isEmpty(item.getText())
        ) {
            HtmlLinkUtils.setHtmlWithLinks(contentView, content, null, null);
        } else {
            // For two types whose contentType is 1, stripMatches removes every pattern match
            // before the split.
            if(StringCrypto.decryptString("").equals(item.type)|| StringCrypto.decryptString("").equals(item.type)){
                if(item.contentType == 1){
                    content = stripMatches(content);
                }
            }
            HtmlLinkUtils.setHtmlWithLinks(contentView, SplitUtils.getSecondPart(content), null, null);
        }
        // The picture comes from getPictureUrl when set, else from getDiscoverPicture(0); the view
        // is hidden only when both are empty.
        if (TextUtils.isEmpty(item.getPictureUrl()) && TextUtils.isEmpty(item.getDiscoverPicture(0))) {
            pictureView.setVisibility(View.GONE);
        } else {
            pictureView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(requestManager, TextUtils.isEmpty(item.getPictureUrl()) ? item.getDiscoverPicture(0) : item.getPictureUrl(), pictureView,
                    itemView.getResources(), 36.0F, 0, 0, 2.0F, ImageLoader.ScaleType.CENTER_CROP);
        }

        // map the message type to its display case
        String type = item.type;
        int typeIndex;
        // hashCode narrows the type string to one candidate and equals confirms it, so a different
        // string with the same hash still maps to -1. Matched types get an index from 0 to 8 for
        // the switch below; unknown types get -1 and change nothing there.
        switch (type.hashCode()) {
            case -117536244:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 1 : -1;
                break;
            case 3344077:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 3 : -1;
                break;
            case 3446944:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 8 : -1;
                break;
            case 301801502:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 4 : -1;
                break;
            case 765915793:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 5 : -1;
                break;
            case 795510400:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 2 : -1;
                break;
            case 950398559:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 7 : -1;
                break;
            case 1275534858:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 0 : -1;
                break;
            case 1973257013:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 6 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        // Cases 0 to 3 set the type icon image and the sender name, with the anonymous label
        // R.string.b3 replacing the name when getAnonymous() is 1; case 2 adds a suffix and case 3
        // sets a subtitle.
        switch (typeIndex) {
            case 0:
            case 1:
                typeIcon.setImageResource(R.drawable.ty);
                msgCountView.setVisibility(View.GONE);

                String name = item.getName();
                if (item.getAnonymous() == 1) {
                    name = context.getResources().getString(R.string.b3);
                }
                nameView.setText(name);
                kolBadge.setVisibility(View.GONE);
                break;
            case 2:
                typeIcon.setImageResource(R.drawable.ty);
                msgCountView.setVisibility(View.GONE);
                String name2 = item.getName();
                if (item.getAnonymous() == 1) {
                    name2 = context.getResources().getString(R.string.b3);
                }
                nameView.setText(name2 + " " + context.getResources().getString(R.string.b5));

                kolBadge.setVisibility(View.GONE);
                break;
            case 3:
                typeIcon.setImageResource(R.drawable.u1);
                msgCountView.setVisibility(View.GONE);

                String name5 = item.getName();
                if (item.getAnonymous() == 1) {
                    name5 = context.getResources().getString(R.string.b3);
                }
                nameView.setText(name5);


                subtitleView.setText(context.getResources().getString(R.string.lv));
                kolBadge.setVisibility(View.GONE);
                break;
            case 4:
                // Case 4 uses msgCount: above 0 with AppSettings.getSound() on, the count badge
                // shows the number, e.g. msgCount 3 shows "3"; with it off only the unread dot
                // shows; at 0 both are hidden. Avatar and title are fixed.
                typeIcon.setVisibility(View.GONE);
                if (item.msgCount > 0) {
                    if (AppSettings.getSound()) {
                        msgCountView.setVisibility(View.VISIBLE);
                        BadgeViewHelper.setBadgeTextInFrame(msgCountView, "" + item.msgCount);
                        unreadBadge.setVisibility(View.GONE);
                    } else {
                        unreadBadge.setVisibility(View.VISIBLE);
                        msgCountView.setVisibility(View.GONE);
                    }
                } else {
                    msgCountView.setVisibility(View.GONE);
                    unreadBadge.setVisibility(View.GONE);
                }

                ImageLoader.loadImage(requestManager, R.drawable.tz, avatarView);
                kolBadge.setVisibility(View.GONE);
                nameView.setText(context.getResources().getString(R.string.mm));
                break;
            case 5:
                // Cases 5 and 6 never show a number, only the unread dot when msgCount is above 0,
                // each with its own fixed avatar and title.
                typeIcon.setVisibility(View.GONE);
                if (item.msgCount > 0) {
                    unreadBadge.setVisibility(View.VISIBLE);
                    msgCountView.setVisibility(View.GONE);
                } else {
                    msgCountView.setVisibility(View.GONE);
                    unreadBadge.setVisibility(View.GONE);
                }

                ImageLoader.loadImage(requestManager, R.drawable.u0, avatarView);
                kolBadge.setVisibility(View.GONE);
                nameView.setText(context.getResources().getString(R.string.mn));

                break;

            case 6:
                typeIcon.setVisibility(View.GONE);
                if (item.msgCount > 0) {
                    unreadBadge.setVisibility(View.VISIBLE);
                    msgCountView.setVisibility(View.GONE);
                } else {
                    msgCountView.setVisibility(View.GONE);
                    unreadBadge.setVisibility(View.GONE);
                }

                ImageLoader.loadImage(requestManager, R.drawable.u2, avatarView);
                kolBadge.setVisibility(View.GONE);
                nameView.setText(context.getResources().getString(R.string.s8));
                break;

            case 7:
                msgCountView.setVisibility(View.GONE);
                typeIcon.setVisibility(View.GONE);

                String name4 = item.getName();
                if (item.getAnonymous() == 1) {
                    name4 = context.getResources().getString(R.string.b3);
                }
                nameView.setText(name4 + " " + context.getResources().getString(R.string.b4));
                break;
            case 8:
                msgCountView.setVisibility(View.GONE);
                typeIcon.setVisibility(View.GONE);
                String displayName = item.getName();
                if (item.getAnonymous() == 1) {
                    displayName = context.getResources().getString(R.string.b3);
                }
                nameView.setText(displayName + " " + context.getResources().getString(R.string.ay));
                nameView.setText(displayName);
                // The subtitle depends on contentType: for 0 the lowest bit of flag chooses the
                // text, e.g. flag 5 (5 & 1 == 1) gives R.string.ps and flag 4 gives R.string.ay;
                // for 1 it is R.string.az, and any other value leaves the subtitle unchanged.
                if(item.contentType == 0) {
                    if((item.flag & 1) == 1) {
                        subtitleView.setText(context.getResources().getString(R.string.ps));
                    } else {
                        subtitleView.setText(context.getResources().getString(R.string.ay));
                    }
                } else if(item.contentType == 1) {
                    subtitleView.setText(context.getResources().getString(R.string.az));
                }
                break;
            // An unmatched type leaves name, icons and count badge as they were.
            default:
                break;
        }
    }

    private void bindNotification(final MsgLikeBean item) {
        // createTime is multiplied by 1000L before formatting, so 90 becomes 90000, and the
        // product is computed as a long, so a large int value cannot overflow.
        timeView.setText(DateFormatter.formatDuration(item.createTime * 1000L));
        unreadBadge.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(item.userPictureUrl)) {
            ImageLoader.loadImage(requestManager, item.userPictureUrl, R.drawable.qi, avatarView);
            // The KOL badge appears only alongside a loaded user picture whose kolState is 1.
            kolBadge.setVisibility(item.kolState == 1 ? View.VISIBLE : View.GONE);
        } else {
            kolBadge.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.pictureUrl)) {
            ViewUtils.showViews(pictureView);
            ImageLoader.loadImageWithRadius(requestManager, item.pictureUrl, R.drawable.s9, pictureView,  2.0F);
        } else {
            ViewUtils.hideViews(pictureView);
        }

        // As in bindMessage, an empty type stops the method before content and name are set.
        if (TextUtils.isEmpty(item.type)) {
            return;
        }
        String content;
        if (!TextUtils.isEmpty(item.text) && item.text.contains("\n")) {
            content = item.text.replaceAll("\n", " ");
        } else {
            content = item.text;
        }
        // Unlike bindMessage, every notification type shows only SplitUtils.getSecondPart of the
        // flattened text.
        HtmlLinkUtils.setHtmlWithLinks(contentView, SplitUtils.getSecondPart(content), null, null);

        // map the notification type to its display case
        String type = item.type;
        int typeIndex;
        // Only two type strings are recognized, mapping to 0 and 1; each appends its own fixed
        // label to item.name, and any other type leaves name and icons untouched.
        switch (type.hashCode()) {
            case 950398559:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 0 : -1;
                break;
            case 3446944:
                typeIndex = type.equals(StringCrypto.decryptString("")) ? 1 : -1;
                break;
            default:
                typeIndex = -1;
                break;
        }
        switch (typeIndex) {
            case 0:
                msgCountView.setVisibility(View.GONE);
                typeIcon.setVisibility(View.GONE);
                nameView.setText(item.name + " " + context.getResources().getString(R.string.ld));
                break;
            case 1:
                msgCountView.setVisibility(View.GONE);
                typeIcon.setVisibility(View.GONE);
                nameView.setText(item.name + " " + context.getResources().getString(R.string.le));
                break;
            default:
                break;
        }
    }

    /**
     * The divider field is private, so other classes can change it only through this method.
     */
    public void setDividerVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Compiles the pattern case-insensitively on every call. The matcher keeps scanning the
     * original text while each matched substring is removed from the working copy with
     * String.replace, which deletes every literal occurrence, so a match found once disappears
     * wherever else it appears; with no match the input comes back unchanged.
     */
    private String stripMatches(String reply_content) {
        Pattern pattern;
        Matcher matcher;
        String regex = StringCrypto.decryptString("");
        pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(reply_content);
        while (matcher.find()) {
            String s = matcher.group();
            reply_content = reply_content.replace(s,"");
        }
        return reply_content;
    }
}
