/*
 * Binds a post card whose display data is a JSON list, shown as a three-column grid of previews.
 * bind parses the PostData display string with Gson. It shows the grid through showList when the
 * list has items and hides it otherwise. It then makes the whole card clickable with a
 * MeMyCourseClickListener given the content flag, and reports a tracking event. onItemClick passes
 * the post and that flag to the CommentAdapterListener.
 */
package app.download.ipc;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.google.gson.reflect.TypeToken;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vip.frendy.common.view.TracerRecyclerView;

public class RecommendListHolder extends IconTitleHolder {

	private TracerRecyclerView recyclerView;

	private MixedCommentAdapter.CommentAdapterListener listener;

	private RequestManager requestManager;

	public RecommendListHolder(View itemView, RequestManager requestManager, MixedCommentAdapter.CommentAdapterListener listener) {
		super(itemView);
		this.listener = listener;
		this.requestManager = requestManager;
		recyclerView = itemView.findViewById(R.id.yi);
	}

	private List<DataItem> parseDisplayData(String data) {
		// The anonymous TypeToken subclass keeps the generic List<DataItem> type for Gson; bind
		// treats a null result as no content.
		return (List) JsonUtils3.shared.parseOrNullType(data, new TypeToken<List<DataItem>>() {
			}.getType());
	}

	private void showList(List<DataItem> dataItems) {
		recyclerView.setVisibility(View.VISIBLE);
		// A new adapter and layout manager are created on every bind, replacing whatever the
		// recycled view held before.
		PreviewListAdapter adapter = new PreviewListAdapter(requestManager, listener);
		List<ItemHolder> itemHolders = new ArrayList<>();
		for (DataItem dataItem:dataItems) {
			// Each preview is wrapped as an ItemHolder with the fixed type 1 for
			// PreviewListAdapter.
			ItemHolder itemHolder = new ItemHolder(1, dataItem);
			itemHolders.add(itemHolder);
		}
		adapter.setItems(itemHolders);
		recyclerView.setAdapter(adapter);

		// Three columns in a vertical grid: for example, seven previews fill two full rows plus
		// one item in a third.
		GridLayoutManager gridLayoutManager =
				new GridLayoutManager(recyclerView.getContext(), 3, GridLayoutManager.VERTICAL, false);
		recyclerView.setLayoutManager(gridLayoutManager);
	}

	@Override
	public void bind(final ItemHolder entry) {
		super.bind(entry);

		if (entry.data instanceof PostData) {
			PostData postData = (PostData) entry.data;
			List<DataItem> dataItemList = parseDisplayData(postData.getDisplayData());
			// Null and empty lists both count as no content; either one hides the grid, and the
			// false flag is passed on with clicks.
			boolean hasContent = dataItemList != null && dataItemList.size() > 0;
			if (hasContent) {
				showList(dataItemList);
			} else {
				recyclerView.setVisibility(View.GONE);
			}
			itemView.setOnClickListener(new MeMyCourseClickListener(this, entry, hasContent));

			Map extra = new HashMap<>();
			// One key/value pair is reported on each bind of PostData, with the value chosen by
			// hasContent.
			String key = StringCrypto.decryptString("");
			String value = StringCrypto.decryptString(hasContent ? "" : "");
			extra.put(key, value);
			PromoTracker.reportMap(StringCrypto.decryptString(""), extra);
		}
	}

	final void onItemClick(ItemHolder entry, boolean hasContent, View view) {
		// Does nothing when the holder was built without a listener.
		if (listener != null) {
			listener.onPostAction((PostData)entry.data, hasContent);
		}
	}

	@Override
	protected int getIconRes() {
		return 0;
	}
}
