/*
 * View holder for a guide item that shows an icon and an optional cup count. bindData accepts any
 * T, but only GuideItem values reach bindItem, and any other data is ignored.
 */
package app.download.ipc;

import android.content.Context;
import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

public class CupsHolder<T> extends BaseViewHolder<T> {

  private Context context;
  private RequestManager requestManager;

  private ImageView icon;
  private TextView cupsCount;
  private OnGuideItemListener listener;

  public CupsHolder(RequestManager requestManager, View itemView, OnGuideItemListener listener) {
    super(itemView);
    this.requestManager = requestManager;
    this.context = itemView.getContext();
    this.listener = listener;

    icon = itemView.findViewById(R.id.icon);
    cupsCount = itemView.findViewById(com.solberix.tracker.menstrual.cycle.cherry.R.id.a4q);
  }

  @Override
  public void bindData(T data) {
    if (data instanceof GuideItem) {
      bindItem((GuideItem) data);
    }
  }

  private void bindItem(GuideItem item) {
    if(context == null || item == null)
      return;

    // A count of zero or below hides the text view entirely, so a reused holder never keeps an
    // earlier count. For example, 3 shows "3" and 0 hides the view.
    if (item.getCups() > 0) {
      cupsCount.setVisibility(View.VISIBLE);
      cupsCount.setText(String.valueOf(item.getCups()));
    } else {
      cupsCount.setVisibility(View.GONE);
    }

    ImageLoader.load(requestManager, item.getIconId(), icon);
  }
}
