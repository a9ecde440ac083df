package app.download.ipc;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * One option of a record question (a symptom, a mood...): its icon and name, shown selected when its
 * state is 1. A tap turns it on or off and tells the {@link GuideItemSelectListener} with the holder's group.
 */
public class SelectableItemHolder<T> extends BaseViewHolder<T> {

    public static final int STATE_SELECTED = 1;

    private final RequestManager requestManager;
    private final GuideItemSelectListener listener;
    private final int groupId;
    private final View container;
    private final ImageView icon;
    private final TextView label;

    public SelectableItemHolder(RequestManager requestManager, View itemView, GuideItemSelectListener listener) {
        this(requestManager, itemView, 0, listener);
    }

    public SelectableItemHolder(RequestManager requestManager, View itemView, int groupId, GuideItemSelectListener listener) {
        super(itemView);
        this.requestManager = requestManager;
        this.groupId = groupId;
        this.listener = listener;
        View found = itemView.findViewById(R.id.zn);
        container = found != null ? found : itemView;
        icon = itemView.findViewById(android.support.v4.R.id.icon);
        label = itemView.findViewById(R.id.a6j);
    }

    @Override
    public void bindData(T data) {
        if (!(data instanceof GuideItem)) {
            return;
        }
        final GuideItem item = (GuideItem) data;
        if (label != null) {
            if (item.getNameId() > 0) {
                label.setText(item.getNameId());
            } else {
                label.setText(item.getName());
            }
        }
        if (icon != null) {
            if (item.getIconId() > 0) {
                icon.setImageResource(item.getIconId());
            } else if (!TextUtils.isEmpty(item.getIcon()) && requestManager != null) {
                requestManager.load(item.getIcon()).into(icon);
            }
        }
        showState(item);
        container.setOnClickListener(v -> {
            item.setState(item.getState() == STATE_SELECTED ? 0 : STATE_SELECTED);
            showState(item);
            if (listener != null) {
                listener.onItemSelected(item, groupId);
            }
        });
    }

    private void showState(GuideItem item) {
        boolean selected = item.getState() == STATE_SELECTED;
        container.setSelected(selected);
        container.setAlpha(selected ? 1f : 0.6f);
    }
}
