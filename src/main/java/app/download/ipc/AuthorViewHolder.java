/*
 * Top part shared by notification rows: bind shows author name, relative creation time and avatar,
 * then records the item as done in ItemStore and logs an exposure. Subclasses call super.bind
 * before filling their own views, and call markRead after handling a click.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class AuthorViewHolder extends BaseViewHolder<NotificationItem>{

    private TextView authorNameView;
    private TextView timeView;
    private ImageView avatarView;
    private View readMark;
    private RequestManager requestManager;
    protected String sourceTag;

    AuthorViewHolder(View view, RequestManager requestManager, String sourceTag){
        super(view);
        this.sourceTag = sourceTag;
        authorNameView = (TextView) view.findViewById(R.id.a6j);
        timeView = (TextView) view.findViewById(R.id.a85);
        avatarView = (ImageView) view.findViewById(R.id.c1);
        readMark = view.findViewById(R.id.t5);
        this.requestManager = requestManager;
    }

    @Override
    public void bind(@NonNull NotificationItem item) {
        authorNameView.setText(item.authorName);
        timeView.setText(DateFormatter.formatRelativeTime(timeView.getContext(), item.createTime));
        ImageLoader.loadImage(requestManager, item.authorPictureUrl, R.drawable.qi, avatarView);
        // Both calls run on every bind, so an item scrolled back into view is marked and logged
        // again.
        ItemStore.markItemDone(timeView.getContext(), item);
        AnalyticsLogger.logExposure(true, item);
    }

    /**
     * The clicked flag is stored on the item itself, so it stays with the data when the row is
     * rebound; the read mark view is deselected.
     */
    void markRead(NotificationItem item) {
        item.clicked = true;
        readMark.setSelected(false);
    }

}
