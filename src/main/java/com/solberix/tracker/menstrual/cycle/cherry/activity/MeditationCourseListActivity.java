/*
 * Lists meditation courses on top of the base list activity, fetching them through the course API
 * with a count of 20. As the recycler reports ranges of rows, the range listener passes the
 * adapter's items to a UniqueItemMapper. Its mapper turns view-type-1 items into ids and reports a
 * count for each non-null id it attaches. A CourseEvent subscription, held from onCreate to
 * onDestroy, marks the matching course subscribed and redraws the list.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import vip.frendy.common.view.TracerRecyclerView;

import app.download.ipc.CourseEvent;
import app.download.ipc.DataItem;
import app.download.ipc.EventReporter4;
import app.download.ipc.Keep;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.PromoTracker;
import app.download.ipc.ServiceLocator;
import app.download.ipc.StringCrypto;
import app.download.ipc.UniqueItemMapper;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

@Keep("MeditationCourseListActivity")
public class MeditationCourseListActivity extends BaseCourseListActivity {

    /**
     * Null until setupList runs, which is why the range listener checks it.
     */
    private UniqueItemMapper<DataItem, Long> selectionHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleRes(R.string.ma);
        setupList();
        EventBus.getDefault().register(this);

        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), getSourceName());
        PromoTracker.reportEventWithMap(StringCrypto.decryptString(""), params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passes the reported bounds f and l straight to the mapper together with the adapter's
     * current items.
     */
    private TracerRecyclerView.CompleteRangeListener selectionListener = (f, l) -> {
        if (null == selectionHelper || null == adapter) {
            return;
        }
        List<DataItem> array = adapter.getItems();
        selectionHelper.mapRange(array, f, l);
    };

    private UniqueItemMapper.Mapper<DataItem, Long> selectionCallback = new UniqueItemMapper.Mapper<DataItem, Long>() {
        @Override
        public Long map(DataItem item) {
            // Rows of any other view type map to null, and attach skips null ids, so they produce
            // no count.
            if (null == item || item.getViewType() != 1) {
                return null;
            }
            return item.getId();
        }

        @Override
        public void attach(DataItem item, Long tid) {
            if (null != tid) {
                long tmpId = tid;
                EventReporter4.sendCount(tmpId);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(CourseEvent event) {
        if (event.getType() == CourseEvent.TYPE_SUBSCRIBED) {
            // Stops at the first matching id, so one event causes at most one redraw.
            for (DataItem item : adapter.getItems()) {
                if (item.getId() == event.getCourseId()) {
                    item.setIsSubscribed(1);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    protected void loadCourses(PageLoadCallback<DataItem> callback) {
        // Uses the courseId held by the base class and asks for 20 items.
        ServiceLocator.getInstance().getCourseApi().fetchCourses(courseId, 20, callback);
    }

    @Override
    protected View createHeaderView() {
        return View.inflate(this, R.layout.hv, null);
    }

    private void setupList() {
        recyclerView.setTracerListener2(selectionListener);
        selectionHelper = new UniqueItemMapper<>(selectionCallback);
    }

    @Override
    protected void refreshList() {
        super.refreshList();

        // Resets the loader after the base refresh has run.
        loader.reset();
    }

}
