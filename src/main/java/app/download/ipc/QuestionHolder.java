/*
 * View holder for a tappable guide question tile. It picks a label from a name resource, a fixed
 * per-question short string or the item's own name, then loads the icon. Taps go through
 * ItemClickListener2 and the click aspect to onItemClick, which notifies the optional listener.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;

public class QuestionHolder<T> extends BaseViewHolder<T> {

  private Context context;
  private RequestManager requestManager;

  private View container;
  private ImageView icon;
  private TextView label;
  private OnGuideItemListener listener;

  public QuestionHolder(RequestManager requestManager, View itemView, OnGuideItemListener listener) {
    super(itemView);
    this.requestManager = requestManager;
    this.context = itemView.getContext();
    this.listener = listener;

    container = itemView.findViewById(R.id.zn);
    icon = itemView.findViewById(android.support.v4.R.id.icon);
    label = itemView.findViewById(R.id.a6j);
    // On screens no wider than 640dp, the icon shrinks to 30dp square and the label gains a 4dp
    // top margin. The casts assume both views sit in a LinearLayout.
    if (DimensionUtils.getScreenWidth(context) <= DensityUtils2.dpToPx(640.0F)) {
      int px = DensityUtils2.dpToPx(30.0F);
      LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
      iconParams.width = px;
      iconParams.height = px;
      icon.setLayoutParams(iconParams);
      LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) label.getLayoutParams();
      tvParams.topMargin = DensityUtils2.dpToPx(4.0F);
      label.setLayoutParams(tvParams);
    }
  }

  @Override
  public void bindData(T data) {
    if (data instanceof GuideItem) {
      bindItem((GuideItem) data);
    }
  }

  private void bindItem(GuideItem item) {
    if(context == null || context.getResources() == null || item == null)
      return;

    // The default color is reset on every bind because the dimmed branch below changes it, and a
    // reused holder would otherwise keep that color.
    label.setTextColor(0xCCFFFFFF);
    // A positive name id takes priority over any question id. Without one, question ids 1 to 7 and
    // 9 map to fixed strings. An unmatched id with an empty name leaves the label text unchanged.
    if (item.getNameId() > 0) {
      label.setText(item.getNameId());
    } else if (item.getQId() == 1L) {
      label.setText(R.string.q_1_short);
    } else if (item.getQId() == 2L) {
      label.setText(R.string.q_2_short);
    } else if (item.getQId() == 3L) {
      label.setText(R.string.q_3_short);
    } else if (item.getQId() == 4L) {
      label.setText(R.string.q_4_short);
    } else if (item.getQId() == 5L) {
      label.setText(R.string.q_5_short);
    } else if (item.getQId() == 6L) {
      label.setText(R.string.q_6_short);
    } else if (item.getQId() == 7L) {
      label.setText(R.string.q_7_short);
    } else if (item.getQId() == 9L) {
      label.setText(R.string.rr);
    } else if (item.getQId() == 0L || item.getQId() == 1003L || item.getQId() == 1004L) {
      // 灰色：#66FFFFFF
      label.setTextColor(0x66FFFFFF);
      // The first space-separated word of the name is passed for highlighting; a name without
      // spaces passes the whole name.
      label.setText(TextFormatter.highlightWord(item.getName(), item.getName().split(" ")[0], StringCrypto.decryptString("")));
    } else {
      if(!TextUtils.isEmpty(item.getName())){
        label.setText(item.getName());
      }
    }

    ImageLoader.load(requestManager, item.getIconId(), icon);

    container.setOnClickListener(new ItemClickListener2(this, item));

  }
   
  final void onItemClick(GuideItem item,View view)  
  {
    if (listener != null) {
      listener.onItemClick(item);
    }
  }
}
