/*
 * Binds a shop card. The base IconTitleHolder fills the shared parts, and every bind installs a
 * MeMyEpisodeClickListener for the entry. onItemClick passes the entry's PostData to the
 * CommentAdapterListener with a null content flag.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import vip.frendy.common.view.TracerRecyclerView;

public class ShopListHolder extends IconTitleHolder {

	private TracerRecyclerView recyclerView;

	private MixedCommentAdapter.CommentAdapterListener listener;

	public ShopListHolder(View itemView, MixedCommentAdapter.CommentAdapterListener listener) {
		super(itemView);
		this.listener = listener;
		recyclerView = itemView.findViewById(R.id.yi);
	}

	@Override
	public void bind(ItemHolder entry) {
		super.bind(entry);
		itemView.setOnClickListener(new MeMyEpisodeClickListener(this, entry));
	}

	final void onItemClick(ItemHolder entry, View view) {
		// A missing listener or a null entry turns the click into a no-op.
		if (listener != null && entry != null) {

			listener.onPostAction((PostData) entry.data, null);
		}
	}

	@Override
	protected int getIconRes() {
		return 0;
	}
}
