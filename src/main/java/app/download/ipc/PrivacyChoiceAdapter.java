package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Rows of a privacy choice list: a title, an optional summary and a check mark. The row layout
 * comes from getLayoutId.
 */
public abstract class PrivacyChoiceAdapter extends BaseAdapter {
    protected final Context context;
    private final CharSequence[] titles;
    private final CharSequence[] summaries;

    public PrivacyChoiceAdapter(Context context, CharSequence[] titles) {
        this(context, titles, null);
    }

    public PrivacyChoiceAdapter(Context context, CharSequence[] titles, CharSequence[] summaries) {
        this.context = context;
        this.titles = titles == null ? new CharSequence[0] : titles;
        this.summaries = summaries;
    }

    protected abstract int getLayoutId();

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null || !(view.getTag() instanceof ViewHolder)) {
            view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            holder = new ViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.privacy_choice_title);
            holder.summaryView = (TextView) view.findViewById(R.id.privacy_choice_summary);
            holder.checkedView = view.findViewById(R.id.privacy_choice_check);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (holder.titleView != null) {
            holder.titleView.setText(titles[position]);
        }
        if (holder.summaryView != null) {
            CharSequence summary = summaries != null && position < summaries.length ? summaries[position] : null;
            holder.summaryView.setText(summary);
            holder.summaryView.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    public static class ViewHolder {
        public TextView titleView;
        public TextView summaryView;
        public View checkedView;
    }
}
