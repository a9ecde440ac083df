/*
 * Holder for rows with nothing to show; bind ignores its data.
 */
package app.download.ipc;

import android.view.View;

public class PlaceholderViewHolder extends BaseViewHolder {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data) {
    }
}
