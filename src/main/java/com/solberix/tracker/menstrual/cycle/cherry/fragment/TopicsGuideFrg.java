package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.ContentApi;
import app.download.ipc.MediaListResponse;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.TopicsGuideFirstClickListener;
import app.download.ipc.TopicsGuideSecondClickListener;
import app.download.ipc.TopicsGuideThirdClickListener;

/**
 * Picking the topics to follow: the server's topics with the user's picks checked; "done" saves the pick,
 * "skip" leaves it, and a failed load can be tried again.
 */
public class TopicsGuideFrg extends BaseFragment {

    private ListView listView;
    private Button retryButton;
    private final List<TopicsInterestBean> topics = new ArrayList<>();

    public static TopicsGuideFrg newInstance() {
        return new TopicsGuideFrg();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        LinearLayout buttons = new LinearLayout(inflater.getContext());
        Button done = new Button(inflater.getContext());
        done.setText(R.string.p8_login_done);
        done.setOnClickListener(new TopicsGuideFirstClickListener(this));
        Button skip = new Button(inflater.getContext());
        skip.setText(R.string.p8_skip);
        skip.setOnClickListener(new TopicsGuideSecondClickListener(this));
        retryButton = new Button(inflater.getContext());
        retryButton.setText(R.string.p8_load_failed);
        retryButton.setVisibility(View.GONE);
        retryButton.setOnClickListener(new TopicsGuideThirdClickListener(this));
        buttons.addView(done);
        buttons.addView(skip);
        root.addView(retryButton);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(buttons);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        load();
    }

    private void load() {
        retryButton.setVisibility(View.GONE);
        ServiceLocator.getInstance().getContentService().fetchInterests(0, ContentApi.INTERESTS, null, null, 0,
                new ResultCallback5<MediaListResponse>() {
                    @Override
                    public void onSuccess(MediaListResponse value) {
                        if (!isAdded()) {
                            return;
                        }
                        topics.clear();
                        if (value != null && value.interests != null) {
                            topics.addAll(value.interests);
                        }
                        List<String> names = new ArrayList<>();
                        for (TopicsInterestBean topic : topics) {
                            names.add(topic.name);
                        }
                        listView.setAdapter(new ArrayAdapter<>(getContext(),
                                android.R.layout.simple_list_item_multiple_choice, names));
                        for (int i = 0; value != null && value.subscribed != null && i < topics.size(); i++) {
                            for (TopicsInterestBean picked : value.subscribed) {
                                if (picked.id == topics.get(i).id) {
                                    listView.setItemChecked(i, true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(RequestFailException exception) {
                        if (isAdded()) {
                            retryButton.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public List<TopicsInterestBean> getCheckedTopics() {
        List<TopicsInterestBean> checked = new ArrayList<>();
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; positions != null && i < positions.size(); i++) {
            if (positions.valueAt(i) && positions.keyAt(i) < topics.size()) {
                checked.add(topics.get(positions.keyAt(i)));
            }
        }
        return checked;
    }

    /** Done: the pick is saved and the guide closes. */
    public final void onFirstClick(View view) {
        List<Long> ids = new ArrayList<>();
        for (TopicsInterestBean topic : getCheckedTopics()) {
            ids.add(topic.id);
        }
        ServiceLocator.getInstance().getContentService().updateInterests(ids, null);
        close();
    }

    /** Skip: the guide closes. */
    public final void onSecondClick(View view) {
        close();
    }

    /** Try loading again. */
    public final void onThirdClick(View view) {
        load();
    }

    private void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
