package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    private boolean binding;

    /**
     * Shows {@code data}. Holders implement it under this name or as {@link #bind(Object)}; the two
     * names are one method, so a call under either name reaches the one the holder has.
     */
    public void bindData(T data) {
        if (binding) {
            return;
        }
        binding = true;
        try {
            bind(data);
        } finally {
            binding = false;
        }
    }

    public void bind(T data) {
        if (binding) {
            return;
        }
        binding = true;
        try {
            bindData(data);
        } finally {
            binding = false;
        }
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
