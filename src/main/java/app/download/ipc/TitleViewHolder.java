/*
 * RecyclerView holder with a single TextView, looked up once in the constructor. bindTitle
 * replaces that view's text with the given title.
 */
package app.download.ipc;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    private TextView titleView;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.fh);
    }

    public void bindTitle(String title) {
        titleView.setText(title);
    }
}
