package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppNavigator;
import app.download.ipc.DataItem;
import app.download.ipc.MyCourseListClickListener0;
import app.download.ipc.MyCourseListClickListener1;
import app.download.ipc.MyCourseListClickListener2;
import app.download.ipc.MyCourseListClickListener3;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.ServiceLocator;

/**
 * The courses the signed-in user subscribed to (AppNavigator.openMyCourseList), with a button to find more
 * and one to mark courses.
 */
public class MyCourseListActivity extends BaseCourseListActivity {

    /** The course list category the server gives the signed-in user's subscriptions under. */
    public static final long MY_COURSES = -1L;

    private boolean editing;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(R.string.p8_my_courses);
        setBackClickListener(new MyCourseListClickListener0(this));
    }

    @Override
    protected View createHeaderView() {
        LinearLayout header = new LinearLayout(this);
        Button add = new Button(this);
        add.setText(R.string.p8_find_courses);
        add.setOnClickListener(new MyCourseListClickListener2(this));
        Button edit = new Button(this);
        edit.setText(R.string.p8_edit);
        edit.setOnClickListener(new MyCourseListClickListener3(this));
        header.addView(add);
        header.addView(edit);
        return header;
    }

    @Override
    protected void loadCourses(PageLoadCallback<DataItem> callback) {
        ServiceLocator.getInstance().getCourseApi().fetchCourses(MY_COURSES, 20, callback);
    }

    @Override
    protected void onCourseClicked(DataItem item) {
        if (editing) {
            item.setSelected(!item.isSelected());
            adapter.notifyDataSetChanged();
        } else {
            super.onCourseClicked(item);
        }
    }

    @Override
    protected void bindRowClick(View row, DataItem item) {
        row.setOnClickListener(new MyCourseListClickListener1(this));
    }

    public final void onBackClick(View view) {
        finish();
    }

    /** A course row (its tag is its position). */
    public final void onCourseClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Integer && (Integer) tag < adapter.getItems().size()) {
            onCourseClicked(adapter.getItems().get((Integer) tag));
        }
    }

    /** Find more courses. */
    public final void onAddClick(View view) {
        AppNavigator.openMeditationCourseList(this, "");
    }

    /** Marking mode on or off. */
    public final void onEditClick(View view) {
        editing = !editing;
        if (!editing) {
            for (DataItem item : adapter.getItems()) {
                item.setSelected(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
