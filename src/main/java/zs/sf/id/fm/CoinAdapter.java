package zs.sf.id.fm;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivel.gbmx_community.api.bean.CoinFragmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin fragments as a grid of cells (title, coins and how many the user holds); a cell tap is reported.
 */
public class CoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCoinClickListener {
        void onCoinClick(CoinFragmentBean data);
    }

    private final Activity activity;
    private final List<CoinFragmentBean> data = new ArrayList<>();
    private OnCoinClickListener listener;
    private int style;

    public CoinAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getStyle() {
        return style;
    }

    public void setOnCoinClickListener(OnCoinClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<CoinFragmentBean> coins) {
        data.clear();
        if (coins != null) {
            data.addAll(coins);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(activity != null ? activity : parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CoinFragmentBean coin = data.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setText(coin.title + "  " + coin.coins + "  x" + coin.num);
        cell.setSelected(coin.highLight);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCoinClick(coin);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
