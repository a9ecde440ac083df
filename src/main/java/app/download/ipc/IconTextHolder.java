/*
 * View holder that shows a guide item's icon and, when the item has a name resource, its label in
 * a fixed color. Data passed to bindData that is not a GuideItem is ignored.
 */
package app.download.ipc;

import android.content.Context;
import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

public class IconTextHolder<T> extends BaseViewHolder<T> {

    private Context context;
    private RequestManager requestManager;

    private ImageView icon;
    private TextView label;
    private OnGuideItemListener listener;

    public IconTextHolder(RequestManager requestManager, View itemView, OnGuideItemListener listener) {
        super(itemView);
        this.requestManager = requestManager;
        this.context = itemView.getContext();
        this.listener = listener;

        icon = itemView.findViewById(R.id.icon);
        label = itemView.findViewById(com.solberix.tracker.menstrual.cycle.cherry.R.id.a6j);
    }

    @Override
    public void bindData(T data) {
        if (data instanceof GuideItem) {
            bindItem((GuideItem) data);
        }
    }

    private void bindItem(GuideItem item) {
        // Returns before touching any view when the context, its resources or the item is missing,
        // because the color lookup below needs resources.
        if(context == null || context.getResources() == null || item == null)
            return;

        // Only a positive name id updates the color and text; otherwise the label is left as it
        // was.
        if (item.getNameId() > 0) {
            label.setTextColor(context.getResources().getColor(com.solberix.tracker.menstrual.cycle.cherry.R.color.dg));
            label.setText(item.getNameId());
        }

        ImageLoader.load(requestManager, item.getIconId(), icon);
    }
}
