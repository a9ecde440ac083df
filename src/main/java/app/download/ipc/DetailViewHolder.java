/*
 * View holder typed for ItemHolder. Its bind makes no change to the row's views.
 */
package app.download.ipc;

import android.view.View;

public class DetailViewHolder extends BaseViewHolder<ItemHolder> {

    public DetailViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ItemHolder data) {

    }
}
