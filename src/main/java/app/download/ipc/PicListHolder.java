/*
 * Shows a titled row of posts that scrolls sideways inside a feed. The constructor builds a
 * PostFeedAdapter with the given label and topic lists, puts it on a horizontal
 * LinearLayoutManager and adds spacing that depends on each position. bindData then takes the post
 * list and title from either a Post or a FeedItem2 and pushes them to that adapter.
 */
package app.download.ipc;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import vip.frendy.common.view.TracerRecyclerView;

public class PicListHolder extends BaseViewHolder {

    private PostFeedAdapter adapter;
    private TextView titleView;
    private List<Post> items;
    private AdExposureTracker picItems;
    private TracerRecyclerView recyclerView;
    private RecyclerView.ItemDecoration itemDecoration;

    public PicListHolder(RequestManager manager, View view, ItemEventListener callback, List<String> posttagsList,List<String> pollList) {
        super(view);
        titleView = view.findViewById(R.id.a69);
        adapter = new PostFeedAdapter(view.getContext(), manager, callback, null);
        adapter.setLabelList(posttagsList);
        adapter.setTopicList(pollList);
        recyclerView = view.findViewById(R.id.zr);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setDotLayoutResId(R.id.hz);
        recyclerView.clearOnScrollListeners();
        if (itemDecoration == null) {
            itemDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first post gets 16 dp on the left and 6 dp on the right, the last gets
                    // 16 dp on the right, and the others get 8 dp. With three posts, positions 0,
                    // 1 and 2 get right gaps of 6, 8 and 16 dp. A single post matches only the
                    // first branch, so it gets 16 dp left and 6 dp right.
                    int pos = parent.getChildAdapterPosition(view);
                    if (adapter != null) {
                        if (pos == 0) {
                            outRect.set(DensityUtils.dpToPx(16), 0, DensityUtils.dpToPx(6), 0);
                        } else if (pos == adapter.getItemCount() - 1) {
                            outRect.set(0, 0, DensityUtils.dpToPx(16), 0);
                        } else {
                            outRect.set(0, 0, DensityUtils.dpToPx(8), 0);
                        }
                    }
                }
            };
        }
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setLayoutMode(PostFeedAdapter.TYPE_STORY, true);
        adapter.setShowInserts(false);
    }

    @Override
    public void bindData(Object obj) {
        // Any other object, null included, leaves items as the list from the previous bind and
        // sets an empty title.
        String title = "";
        if (obj instanceof Post) {
            items = ((Post) obj).insertList;
            title = ((Post) obj).listName;
        } else if (obj instanceof FeedItem2) {
            items = new ArrayList<>();
            if (((FeedItem2) obj).isInsertList() && ((FeedItem2) obj).insert_list != null) {
                for (FeedItem2 item : ((FeedItem2) obj).insert_list) {
                    if (item.isPost() && item.post != null) {
                        items.add(item.post);
                    }
                }
            }
            title = ((FeedItem2) obj).list_name;
        }
        // A null or empty list clears the posts shown by the adapter; replaceItems ignores one.
        if (items != null && !items.isEmpty()) {
            adapter.replaceItems(items);
        } else if (adapter.getItems3() != null) {
            adapter.getItems3().clear();
            adapter.notifyDataSetChanged();
        }
        titleView.setText(title);
    }

}
