package zs.sf.id.fm;

import android.content.Context;
import android.support.annotation.NonNull;

import app.download.ipc.RefreshLayout;

/**
 * Creator of a refresh component for a refresh layout.
 */
public interface RefreshComponentCreator {
    @NonNull
    RefreshComponent create(@NonNull Context context, @NonNull RefreshLayout refreshLayout);
}
