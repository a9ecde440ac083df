/*
 * Shows a list of colour strings in a focusable popup sized from the screen, with an extra cancel
 * entry always placed first. The constructor builds a FrameLayout around a vertical RecyclerView
 * and wires the TitledListAdapter's click callback. setItems fills the adapter. Each click
 * dismisses the popup, then tells the optional OnItemSelectListener whether cancel or a colour was
 * picked.
 */
package app.download.ipc;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerPopup extends PopupWindow {
    public interface OnItemSelectListener {
        void onItemSelected(String color);

        void onCancel();
    }

    public ColorPickerPopup(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        int screenHeight = DimensionUtils.getScreenHeight(context);
        // Multiplying before dividing keeps integer precision: a 1080 by 1920 screen gives a popup
        // 720 px wide and 1680 px high.
        setWidth(DimensionUtils.getScreenWidth(context) * 2 / 3);
        setHeight((int) (screenHeight * 0.875f));
        setBackgroundDrawable(new ColorDrawable(0x0));
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // getWidth returns the width set above, so setWidth must stay before these layout params
        // are built.
        FrameLayout.LayoutParams rvLp = new FrameLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        rvLp.bottomMargin = DimensionUtils.dp2px(context, 20.0F);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundResource(R.drawable.nn);
        root.setLayoutParams(new FrameLayout.LayoutParams(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(rv, rvLp);
        setContentView(root);
        adapter = new TitledListAdapter(context);
        adapter.setOnItemClickListener(new ItemClickListener4<String>() {
            @Override
            public void onItemClick(String color, int position) {
                // The popup closes on every click, even when no listener has been set.
                ColorPickerPopup.this.dismiss();
                if (listener == null) {
                    return;
                }
                // The first entry is the cancel item added in setItems.
                if (position == 0) {
                    // The colour string of this entry is not passed on; cancel carries no value.
                    listener.onCancel();
                } else {
                    listener.onItemSelected(color);
                }
            }
        });
        rv.setAdapter(adapter);
        // With outside touch also enabled, a touch outside the focusable popup dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setItems(List<String> colors) {
        // A fresh list is built so the prepended entry does not change the caller's list.
        List<String> list = new ArrayList<>();
        // Caller index i lands at adapter position i + 1, e.g. colors [a, b] become positions 1
        // and 2; an empty list leaves only this entry, and a null list throws in addAll.
        list.add(0, StringCrypto.decryptString("BA5U"));
        list.addAll(colors);
        adapter.setItems(list);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        listener = onItemSelectListener;
    }

    private OnItemSelectListener listener;
    private TitledListAdapter adapter;
}
