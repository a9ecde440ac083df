/*
 * List adapter on BaseRecyclerAdapter whose rows all use one title layout; onCreateViewHolder and
 * onBindViewHolder delegate to createTitleHolder and bindTitleHolder. Row 0 shows the R.string.cc
 * text. Every other row shows the name FileUtils3.getFileName derives from the String item at that
 * position.
 */
package app.download.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.List;

public class TitledListAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createTitleHolder.
        bindTitleHolder((TitleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTitleHolder(parent, viewType);
    }

    public TitledListAdapter(Context context) {
        super(context);
    }

    public TitledListAdapter(Context context, List list) {
        super(context, list);
    }

    public TitleViewHolder createTitleHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.iy, parent, false);
        TitleViewHolder vh = new TitleViewHolder(v);
        return vh;
    }

    public void bindTitleHolder(TitleViewHolder holder, int position) {
        // The base class binds first; the title text is set afterwards.
        super.onBindViewHolder(holder, position);
        if (position == 0) {
            holder.titleText.setText(context.getString(R.string.cc));
        } else {
            // Items past row 0 must be Strings, or this cast throws ClassCastException.
            holder.titleText.setText(FileUtils3.getFileName((String)getItem(position)));
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.a5_);
        }
    }
}
