package app.download.ipc;

import android.view.View;

/** A holder of a ready-made view (a list's header or footer) that binds nothing. */
public class HeaderViewHolder<T> extends BaseViewHolder<T> {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(T data) {
    }
}
