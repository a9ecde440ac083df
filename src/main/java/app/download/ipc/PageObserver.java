package app.download.ipc;

import android.view.View;
import android.view.ViewGroup;

/**
 * A view that shows data a publisher hands it.
 */
public interface PageObserver<T> {
    View createView(ViewGroup parent);

    void bind(T data);

    void setVisibility(int visibility);
}
