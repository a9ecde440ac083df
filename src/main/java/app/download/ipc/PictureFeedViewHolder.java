package app.download.ipc;

import android.view.View;

import com.bumptech.glide.RequestManager;

import java.util.List;

/**
 * A post row whose pictures are paged: a tap on the next-arrow turns to the next picture and tells
 * the {@link PageSelectListener} (the adapter, which then refreshes its tracked rows).
 */
public class PictureFeedViewHolder extends PostViewHolder {

    public interface PageSelectListener {
        void onPageSelected(int position);
    }

    protected final PageSelectListener pageSelectListener;
    protected final List<String> labels;
    protected final List<String> topics;
    protected int currentPage;

    public PictureFeedViewHolder(RequestManager requestManager, View itemView, ItemEventListener listener,
                                 PageSelectListener pageSelectListener, String source,
                                 List<String> labels, List<String> topics) {
        super(requestManager, itemView, listener, source);
        this.pageSelectListener = pageSelectListener;
        this.labels = labels;
        this.topics = topics;
    }

    @Override
    protected void bindPost(Post postData) {
        currentPage = 0;
        super.bindPost(postData);
    }

    void onNextClick(View view) {
        currentPage++;
        if (pageSelectListener != null) {
            pageSelectListener.onPageSelected(currentPage);
        }
    }
}
