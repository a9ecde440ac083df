/*
 * Grid cell showing a DataItem's thumbnail and name. Each bind attaches a MeCourseClickListener,
 * whose click ends in onItemClick, and onItemClick reports the item to the CommentAdapterListener.
 * The constructor sets the cell's height once from the screen width.
 */
package app.download.ipc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class ImageItemHolder extends BaseViewHolder<ItemHolder>{

    private TextView nameView;
    private ImageView thumbnailView;
    private View itemView;
    private RequestManager glideManager;
    private MixedCommentAdapter.CommentAdapterListener listener;

    public ImageItemHolder(View itemView, RequestManager glideManager, MixedCommentAdapter.CommentAdapterListener listener) {
        super(itemView);
        this.itemView = itemView;
        this.glideManager = glideManager;
        this.listener = listener;
        View container = itemView.findViewById(R.id.f7);
        // One third of the screen width left after removing 54 dp, truncated by integer division:
        // with 1080 px of width and 54 dp converting to 162 px, (1080 - 162) / 3 = 306 px.
        int widthOfViewHolder = (DisplayUtil.getScreenWidth(itemView.getContext()) - DisplayUtil.dpToPx(itemView.getContext(), 54.0F)) / 3;
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.height = widthOfViewHolder ;
        container.setLayoutParams(params);

        thumbnailView = itemView.findViewById(R.id.ob);
        nameView = itemView.findViewById(R.id.a4o);

    }

    @Override
    public void bind(ItemHolder data) {
        // Only DataItem payloads are bound; any other payload leaves the image, text and click
        // listener as they were.
        if (data.data instanceof DataItem)
        {
            DataItem dataItem = (DataItem) data.data;
           ImageLoader.load(glideManager,dataItem.getThumbUrl(),R.drawable.s9,thumbnailView,32.0F,4.0F,4.0F,4.0F,4.0F);
           nameView.setText(dataItem.getName());
             // A new listener is created on each bind, so it captures the item currently shown.
             itemView.setOnClickListener(new MeCourseClickListener(this, dataItem));
        }
    }

    /**
     * With no listener the click is ignored; the view is not used.
     */
    final  void onItemClick(DataItem dataItem, View view)
    {
        if (listener != null)
            listener.onCommentSelected(dataItem);
    }
}
