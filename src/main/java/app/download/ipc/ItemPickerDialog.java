/*
 * Bottom-anchored dialog that shows a two-column grid of topics fetched from the topic module. The
 * constructor builds the adapter and requests page 1 of 50 at once. The load callback hides the
 * loading view and hands the list to submitItems, which keeps at most the first 11 entries whose
 * name is non-empty and lacks a set prefix. initViews binds the grid to that adapter, wires the
 * close button through ItemPickerClickListener and finds the loading view; before that,
 * showLoading and hideLoading do nothing. Selections go to the listener given to the constructor.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class ItemPickerDialog extends BaseDialog {
    private RecyclerView recyclerView;
    private ItemAdapter adapter;
    private ImageView closeButton;

    private ItemAdapter.SelectionListener selectionListener;

    /** Loading view */
    private View loadingView;

    public static final int PAGE_SIZE = 50;
    /**
     * Page number passed to the first load; it is set to 1 here.
     */
    private int currentPage;

    private String title;

    public ItemPickerDialog(@NonNull Context context, String title, ItemAdapter.SelectionListener selectionListener) {
        super(context, R.style.f4);
        this.selectionListener = selectionListener;
        // the views are made on show (BaseDialog.onCreate); the adapter is made here so it holds the listener
        // and the first page even when that page comes back before the dialog is shown
        this.adapter = new ItemAdapter(context);
        this.adapter.setSelectionListener(this.selectionListener);
        this.currentPage = 1;
        this.title = title;
        this.loadPage(currentPage, PAGE_SIZE);
    }

    /**
     * Both outcomes hide the loading view; a failure leaves the adapter's current items as they
     * are. The callback may arrive before initViews has run, when there is no loading view yet.
     */
    public void loadPage(final int pageNo, final int pageSize) {
        showLoading();
        ServiceLocator.getInstance().getTopicModule().loadTopics(pageNo, pageSize, new PageLoadCallback<TopicInfo>() {
            @Override
            public void onSuccess(List<TopicInfo> items, int pageCount, int totalCount) {
                ItemPickerDialog.this.hideLoading();
                ItemPickerDialog.this.submitItems(items);
            }

            @Override
            public void onFailure(RequestFailException e) {
                ItemPickerDialog.this.hideLoading();
            }
        });
    }

    public void submitItems(List<TopicInfo> items) {
        if (items != null) {
            List<TopicInfo> data = new ArrayList<>();
            // Only the first 11 received entries are examined, not 11 kept ones. If 2 of those 11
            // have blank names, 9 items are shown even when 50 came back.
            for (int i = 0; i < Math.min(items.size(), 11); i++) {
                TopicInfo item = items.get(i);
                if (!TextUtils.isEmpty(item.name) && !item.name.startsWith(StringCrypto.decryptString("QA=="))) {
                    data.add(item);
                }
            }
            if (adapter != null) {
                adapter.setItems(data);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.es;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Height is fixed at 320 dp converted to pixels, and width is the full screen width.
        lp.height = DisplayUtil.dpToPx(getContext(), 320.0F);
        lp.width = DisplayUtil.getScreenWidth(getContext());
        // This is set after setGravity on the same attributes, so BOTTOM replaces CENTER and the
        // dialog sits at the bottom.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        recyclerView = (RecyclerView) findViewById(R.id.yp);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);

        closeButton = (ImageView) findViewById(R.id.pd);
        // The close click is handled by ItemPickerClickListener, which is built around this
        // dialog.
        ItemPickerClickListener command = new ItemPickerClickListener(this);
        closeButton.setOnClickListener(command);

        loadingView = findViewById(R.id.ue);
    }

    /**
     * Dismisses the dialog; being package-private, it can be called only from within this package.
     */
    final void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * loadingView is null until initViews runs, so this is a no-op for a load started from the
     * constructor.
     */
    private void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

}
