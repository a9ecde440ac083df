package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivel.gbmx_community.net.http.RequestFailException;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.AppNavigator;
import app.download.ipc.CourseListClickListener;
import app.download.ipc.DataItem;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.StringCrypto;
import vip.frendy.common.view.TracerRecyclerView;

/**
 * A list of meditation courses loaded from the server (a header on top); a row opens the course.
 */
public abstract class BaseCourseListActivity extends BaseActivity {

    protected long courseId;
    protected TracerRecyclerView recyclerView;
    protected CourseAdapter adapter;
    protected final PageLoader loader = new PageLoader();

    /** Loads the courses this list shows. */
    protected abstract void loadCourses(PageLoadCallback<DataItem> callback);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = readCourseId();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View header = createHeaderView();
        if (header != null) {
            root.addView(header);
        }
        recyclerView = new TracerRecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseAdapter();
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        refreshList();
    }

    /** The category handed in (AppNavigator.openMeditationCourseList gives it as text). */
    private long readCourseId() {
        Object extra = getIntent().getExtras() == null ? null : getIntent().getExtras().get(StringCrypto.decryptString(""));
        if (extra instanceof Number) {
            return ((Number) extra).longValue();
        }
        if (extra instanceof String) {
            try {
                return Long.parseLong((String) extra);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    protected View createHeaderView() {
        return null;
    }

    public String getSourceName() {
        return sourceId != null ? sourceId : getPageName();
    }

    protected void refreshList() {
        loader.load();
    }

    /** Sets the click of a course row. */
    protected void bindRowClick(View row, DataItem item) {
        row.setOnClickListener(new CourseListClickListener(this));
    }

    /** A course row (its tag is its position). */
    public final void onCourseListClick(View view) {
        onCourseClicked(adapter.getItems().get((Integer) view.getTag()));
    }

    protected void onCourseClicked(DataItem item) {
        AppNavigator.openMeditationCourseContent(this, item, getSourceName());
    }

    /** Loads the list again from its first page. */
    protected class PageLoader {
        private boolean loading;

        public void reset() {
            loading = false;
        }

        void load() {
            if (loading) {
                return;
            }
            loading = true;
            loadCourses(new PageLoadCallback<DataItem>() {
                @Override
                public void onFailure(RequestFailException e) {
                    loading = false;
                }

                @Override
                public void onSuccess(List<DataItem> list, int pages, int total) {
                    loading = false;
                    if (!isFinishing()) {
                        adapter.setItems(list);
                    }
                }
            });
        }
    }

    protected class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<DataItem> items = new ArrayList<>();

        public List<DataItem> getItems() {
            return items;
        }

        void setItems(List<DataItem> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final DataItem item = items.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(item.getName());
            view.setSelected(item.isSelected());
            view.setTag(position);
            bindRowClick(view, item);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
