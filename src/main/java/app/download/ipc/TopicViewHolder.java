/*
 * View holder that shows one topic title in a RecyclerView and reports taps to an
 * ItemSelectListener2. bindData hides the row for TopicInfo items whose name is null or contains
 * the string returned by StringCrypto.decryptString. Otherwise it makes the row visible and calls
 * bindTopic, which sets the title text and background and installs a TopicLabelClickListener2
 * built from this holder and the topic.
 */
package app.download.ipc;

import android.content.Context;
import android.support.v4.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class TopicViewHolder<T> extends BaseViewHolder<T> {

    private TextView titleView;
    private ItemSelectListener2<T> listener;
    private Context context;

    public TopicViewHolder(final View itemView, ItemSelectListener2<T> listener) {
        super(itemView);
        this.context = itemView.getContext();
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.title);
    }

    @Override
    public void bindData(T item) {
        // Non-TopicInfo items change nothing, so a recycled row keeps its previous state.
        if (item instanceof TopicInfo) {
            TopicInfo topic = (TopicInfo) item;
            if (topic.name == null || topic.name.contains(StringCrypto.decryptString("QA=="))) {
                setItemVisible(false);
            } else {
                // Checked first so an already visible row skips the setLayoutParams call.
                if (itemView.getVisibility() != View.VISIBLE) {
                    setItemVisible(true);
                }
                bindTopic(topic);
            }
        }
    }

    final void onItemClick(TopicInfo grTopic, View view) {
        if (null != listener) {
            // The position comes from getLayoutPosition at tap time, not from bind time.
            listener.onSelectedAt((T) grTopic, getLayoutPosition());
        }
    }

    private void bindTopic(TopicInfo topic) {
        if (context == null) {
            return;
        }

        if (TopicStatus.isHot(topic)) {
            // Two spaces are appended and the range passed covers only the last character. For a
            // 4-character name the text has length 6, so the range is 5 to 6.
            String text = topic.name + "  ";
            titleView.setText(TextViewUtils.createImageSpan(context, com.solberix.tracker.menstrual.cycle.cherry.R.mipmap.k,
                    text, text.length() - 1, text.length()));
        } else {
            titleView.setText(topic.name);
        }
        titleView.setBackgroundResource(com.solberix.tracker.menstrual.cycle.cherry.R.drawable.dp);
        itemView.setOnClickListener(new TopicLabelClickListener2(this, topic));
    }

    public void setItemVisible(boolean isVisible){
        // The cast requires RecyclerView.LayoutParams on the item view; the params are changed in
        // place and set back so the new size applies.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) this.itemView.getLayoutParams();
        if(isVisible){
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            params.width = RecyclerView.LayoutParams.WRAP_CONTENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            // Width and height are also set to 0 so the hidden row takes no space.
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
        }
        itemView.setLayoutParams(params);
    }
}
