/*
 * Binds an article-style notification row: the inherited author row, then title, body text and a
 * cover image sized from the screen width. Each bind attaches a new
 * NotificationOfficialImgClickListener holding this holder and the item. openLink logs the click,
 * opens the item's link with the item id added as an extra parameter, and marks the item clicked
 * through AuthorViewHolder.markRead.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class ArticleViewHolder extends AuthorViewHolder {

    private TextView titleView;
    private TextView contentView;
    private ImageView coverView;
    private RequestManager requestManager4;
    protected View contentContainer;

    public ArticleViewHolder(RequestManager requestManager4, View item, String sourceTag) {
        super(item, requestManager4, sourceTag);
        this.requestManager4 = requestManager4;
        contentContainer = item.findViewById(R.id.zn);
        titleView = (TextView) item.findViewById(R.id.a87);
        contentView = (TextView) item.findViewById(R.id.a4m);
        coverView = (ImageView) item.findViewById(R.id.oa);
    }

    @Override
    public void bind(@NonNull NotificationItem item) {
        // The superclass bind runs first, so author name, time and avatar are filled and the item
        // is marked done and logged before the article fields.
        super.bind(item);
        // TextUtils.isEmpty treats null and "" alike; the view is hidden so a reused holder does
        // not keep a previous item's title.
        if(TextUtils.isEmpty(item.title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(item.title);
        }
        if(TextUtils.isEmpty(item.content)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(item.content);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coverView.getLayoutParams();
        // Cover height is half of the screen width minus 108dp: on a 1080px-wide screen where
        // 108dp converts to 324px, the height is (1080 - 324) / 2 = 378px.
        layoutParams.height = (DisplayUtil.getScreenWidth(coverView.getContext()) - DisplayUtil.dpToPx(coverView.getContext(), 108.0F)) / 2;
        coverView.setLayoutParams(layoutParams);
        ImageLoader.loadImageWithTransform(requestManager4, item.pictureUrl, R.drawable.s9, coverView, 0, 0, null, 8.0F, new CenterCrop(coverView.getContext()));

        // The listener is replaced on every bind, so a reused holder reports the item it shows
        // now.
        contentContainer.setOnClickListener(new NotificationOfficialImgClickListener(this, item));
    }

    /**
     * Logs the exposure with false, where bind logs it with true, builds the URL from item.link
     * plus the item id, opens it from the clicked view's context, then marks the item clicked.
     */
    final void openLink(NotificationItem item, View view) {
        AnalyticsLogger.logExposure(false, item);
        String link = WebViewUtils.addSecondaryParams(item.link, StringCrypto.decryptString(""), StringCrypto.decryptString(""),String.valueOf(item.id));
        AppNavigator.openUrl(view.getContext(), link, StringCrypto.decryptString(""));
        markRead(item);
    }

}
