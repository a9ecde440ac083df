package app.download.ipc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * base on different string to show popup window for user to select.
 */
public class StringPopupWindow extends PopupWindow {
    private FolderListAdapter adapter;
    private SelectListener selectListener;

    public StringPopupWindow(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setWidth(DimensionUtils.dpToPx(context, 150F));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(recyclerView);
        adapter = new FolderListAdapter(context);
        adapter.setOnItemClickListener(new ItemClickListener4<String>() {
            @Override
            public void onItemClick(String string, int position) {
                dismiss();
                if (selectListener == null) {
                    return;
                }
                if (position == 0) {
                    selectListener.onCancel();
                } else {
                    selectListener.onSelect(string);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void show(List<String> strings) {
        List<String> data = new ArrayList<>();
        data.add(0, StringCrypto.decryptString("BA5U"));

        data.addAll(strings);

        adapter.setItems(data);
    }

    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }

    public interface SelectListener {
        void onSelect(String name);

        void onCancel();
    }
}
