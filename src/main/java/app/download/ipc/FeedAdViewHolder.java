package app.download.ipc;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

/**
 * The ad slot the feed adapters insert between posts (view type 999). No ad is served into it here,
 * so the slot stays collapsed; expandedStates (shared by the adapter, keyed by data position) records
 * that the slot at that position is not expanded.
 */
public class FeedAdViewHolder<T> extends BaseViewHolder<T> {

    private final String keyword;
    private final Map<Integer, Boolean> expandedStates;

    public FeedAdViewHolder(View itemView, String keyword, Map<Integer, Boolean> expandedStates) {
        super(itemView);
        this.keyword = keyword;
        this.expandedStates = expandedStates;
    }

    public void bind(Object data, int position) {
        boolean expanded = false;
        if (expandedStates != null) {
            Boolean state = expandedStates.get(position);
            expanded = state != null && state;
            expandedStates.put(position, expanded);
        }
        itemView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = expanded ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(params);
        }
    }
}
