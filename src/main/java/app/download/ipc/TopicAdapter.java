/*
 * Backs a RecyclerView of notification items with an optional header row. Each item's type field
 * picks its row layout through getItemViewType, and the source string given at construction is
 * passed to every item holder. Data is replaced, appended or cleared through the topic methods.
 * When a header is present, every position is mapped to a list index by subtracting one.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;
import android.support.annotation.NonNull;

public class TopicAdapter extends RecyclerView.Adapter {
        private List<NotificationItem> topics = new ArrayList<>();
        private RequestManager glideManager;
        private IndexedActionListener callbacks;
        private View headerView;
        private String source;

        private static final int TYPE_HEADER = 0;
        private static final int TYPE_ARTICLE = 1;
        private static final int TYPE_LINK = 2;

    public TopicAdapter (RequestManager g, IndexedActionListener c, String source) {
        this.glideManager = g;
        this.callbacks = c;
        this.source = source;
    }

    public List<NotificationItem> getTopics() {
        return topics != null ? topics : new ArrayList<>();
    }

    /**
     * Null or empty input is ignored and the old topics stay; clearTopics is what empties the
     * list.
     */
    public void setTopics(List<NotificationItem> topics) {
        if (topics != null && topics.size() > 0) {
            this.topics.clear();
            this.topics.addAll(topics);

            notifyDataSetChanged();
        }
    }

    public void appendTopics(List<NotificationItem> topics) {
        if (topics != null && topics.size() > 0) {
            this.topics.addAll(topics);

            notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return topics == null || topics.size() <= 0;
    }

    public void clearTopics() {
        this.topics.clear();
        notifyDataSetChanged();
    }

    /**
     * View type 1 (TYPE_ARTICLE) inflates layout gr into a NotificationLinkHolder. Type 2
     * (TYPE_LINK) and any other non-header type inflate layout gq into an ArticleViewHolder.
     */
    public BaseViewHolder<NotificationItem> createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new PlaceholderViewHolder(this.headerView);
        }

        if (viewType == TYPE_ARTICLE) {
            View linkView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gr, parent, false);
            return new NotificationLinkHolder(this.glideManager, linkView, source);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gq, parent, false);
            return new ArticleViewHolder(this.glideManager, view, source);
        }
    }

    public void bindItemViewHolder(BaseViewHolder<NotificationItem> viewHolder, int position) {
        // Rows whose position maps outside the list are left unbound.
        NotificationItem topic = getTopicAt(position);
        if (topic != null) {
            viewHolder.bindData(topic);
        }
    }

        @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemViewHolder((BaseViewHolder)viewHolder, i);
    }

    private NotificationItem getTopicAt(int position) {
        int dataIndex = toDataIndex(position);
        if (dataIndex < getDataSize() && dataIndex >= 0) {
            return topics.get(dataIndex);
        }

        return null;
    }

    /**
     * With a header, position 4 maps to index 3; position 0, and every position when there is no
     * header, stays unchanged.
     */
    private int toDataIndex(int position) {
        if (this.headerView != null) {
            return position > 0 ? position - 1 : position;
        }
        return position;
    }

    private int getDataSize() {
        return topics.size();
    }

        @Override
        public int getItemCount() {
        // One extra row for the header: three topics plus a header give 4.
        int additional = this.headerView == null ? 0 : 1;
        return topics != null ? additional + topics.size() : additional;
    }

        @Override
        public int getItemViewType (int position) {
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }

        // Item type 2 yields TYPE_ARTICLE and type 1 yields TYPE_LINK. Any other type, or no item
        // at that position, falls back to TYPE_ARTICLE.
        NotificationItem itemModel = getTopicAt(position);
        if (itemModel != null) {
            if (itemModel.type == 2) {
                return TYPE_ARTICLE;
            } else if (itemModel.type == 1) {
                return TYPE_LINK;
            }
        }
        return TYPE_ARTICLE;
    }

    /**
     * Sends no notification; the header row appears or disappears at the next data-change notify.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }
}
