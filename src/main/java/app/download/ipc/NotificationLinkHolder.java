/*
 * Binds a notification item that has text and an optional link title. bind first lets
 * AuthorViewHolder fill the shared author part, then sets the content, and shows the link title
 * and divider only when a title exists. The title gets a NotificationTextClickListener.
 * onLinkClick logs the click, opens the link with this holder's sourceTag, and marks the item
 * read.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class NotificationLinkHolder extends AuthorViewHolder {
    private TextView contentView;
    private TextView linkTitleView;
    private View linkDivider;

    public NotificationLinkHolder(RequestManager requestManager, View itemView, String sourceTag) {
        super(itemView, requestManager, sourceTag);
        contentView = (TextView) itemView.findViewById(R.id.a4m);
        linkTitleView = (TextView) itemView.findViewById(R.id.a68);
        linkDivider = itemView.findViewById(R.id.a_6);
    }

    @Override
    public void bind(@NonNull NotificationItem notificationItem) {
        super.bind(notificationItem);
        contentView.setText(notificationItem.content);

        // An empty or null title hides both views and attaches no listener.
        if (TextUtils.isEmpty(notificationItem.linkTitle)) {
            linkTitleView.setVisibility(View.GONE);
            linkDivider.setVisibility(View.GONE);
        }else {
            linkTitleView.setVisibility(View.VISIBLE);
            linkDivider.setVisibility(View.VISIBLE);
            linkTitleView.setText(notificationItem.linkTitle);
            linkTitleView.setOnClickListener(new NotificationTextClickListener(this, notificationItem));
        }
    }

    final void onLinkClick(NotificationItem notificationItem, View view) {
        AnalyticsLogger.logClick(false, notificationItem);
        AppNavigator.openUrl(view.getContext(), notificationItem.link, this.sourceTag);
        // The item is marked read only after the navigation call.
        this.markRead(notificationItem);
    }
}
