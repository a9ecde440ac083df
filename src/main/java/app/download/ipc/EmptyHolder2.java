package app.download.ipc;

import android.view.View;

/** A holder of a ready-made view (a list's header or footer) that binds nothing. */
public class EmptyHolder2<T> extends BaseViewHolder<T> {

    public EmptyHolder2(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(T data) {
    }
}
