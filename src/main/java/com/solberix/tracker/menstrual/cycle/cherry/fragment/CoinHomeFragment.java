/*
 * Shows a two-column grid of coin entries under a title and switches between content, loading,
 * empty and error views. When the view is created, the fragment registers with the event bus and
 * at once draws the repository's current state and list. Later CoinFragmentEvent posts arrive on
 * the main thread and feed the same updateState switch until the view is destroyed and the
 * fragment unregisters. Taps on the header, the footer and a coin only record statistics events.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.gbmx_community.api.bean.CoinFragmentBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.control.State;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LoadingView;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.download.ipc.EventBusManager;
import zs.sf.id.fm.CoinDataRepository;
import zs.sf.id.fm.CoinFragmentEvent;
import zs.sf.id.fm.CoinAdapter;
import zs.sf.id.fm.StatRecorder;
import app.download.ipc.StringDecoder;
import zs.sf.id.fm.CoinStatusListener;
import zs.sf.id.fm.DensityUtils;
import org.greenrobot.eventbus.Subscribe;

public class CoinHomeFragment extends BaseFragment
        implements CoinAdapter.OnCoinClickListener, CoinStatusListener {

    private ViewGroup headerView;

    private ViewGroup footerView;

    private TextView titleView;

    private RecyclerView recyclerView;

    private CoinAdapter adapter;

    private ViewGroup contentContainer;

    private LoadingView loadingView;

    private AbnormalView abnormalView;

    private View rootView;

    public static CoinHomeFragment newInstance() {
        return new CoinHomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field and returned on later calls, so the layout is
        // inflated and initViews is wired only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fp, container, false);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while a view exists.
        EventBusManager.getInstance().register(this);
        //显示最新的数据
        updateState(CoinDataRepository.INSTANCE.getState(), CoinDataRepository.INSTANCE.getCoins());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusManager.getInstance().unregister(this);
    }

    /**
     * Looks up the child views and sets up the adapter, grid and click handlers. It does nothing
     * if the root has not been inflated yet, so it must run after inflation in onCreateView.
     */
    protected void initViews() {
        if(rootView == null) {
            return;
        }
        headerView = (ViewGroup) rootView.findViewById(R.id.a1r);
        footerView = (ViewGroup) rootView.findViewById(R.id.a1s);

        titleView = (TextView) rootView.findViewById(R.id.a_q);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.a26);
        contentContainer = (ViewGroup) rootView.findViewById(R.id.ux);
        loadingView = (LoadingView) rootView.findViewById(R.id.wa);
        abnormalView = (AbnormalView) rootView.findViewById(R.id.a3);

        adapter = new CoinAdapter(getHostActivity());
        adapter.setStyle(1);
        adapter.setOnCoinClickListener(this);

        recyclerView.setAdapter(adapter);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Every cell gets 5dp of space on each side and 10dp below, so neighbouring cells sit 10dp
        // apart horizontally. The dp values are converted to pixels each time an item's offsets
        // are asked for.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = DensityUtils.dp2px(5.0F);

                outRect.right = DensityUtils.dp2px(5.0F);

                outRect.bottom = DensityUtils.dp2px(10.0F);

            }

        });

        headerView.setOnClickListener(this::onHeaderClick);
        footerView.setOnClickListener(this::onFooterClick);

    }

    /**
     * 埋点
     */

    public final void onHeaderClick(View view) {
        StatRecorder.record(getContext(), StringDecoder.decode(""), StringDecoder.decode(""), -1);
    }

    /**
     * 埋点
     */

    public final void onFooterClick(View view) {
        StatRecorder.record(getContext(), StringDecoder.decode(""), StringDecoder.decode(""), -1);
    }

    /**
     * Each show method sets all three containers, so exactly one of the content, loading or
     * abnormal view is visible after any state change. The abnormal view serves both the empty and
     * the error case, and its type tells them apart.
     */
    private void showLoading() {
        setVisible(contentContainer, false);
        setVisible(loadingView, true);
        setVisible(abnormalView, false);
    }

    private void showEmpty() {
        setVisible(contentContainer, false);
        setVisible(loadingView, false);
        setVisible(abnormalView, true);
        if(abnormalView != null) {
            abnormalView.setType(AbnormalView.TYPE_NO_CONTENT);
        }
    }

    private void showError() {
        setVisible(contentContainer, false);
        setVisible(loadingView, false);
        setVisible(abnormalView, true);
        if(abnormalView != null) {
            abnormalView.setType(AbnormalView.TYPE_NO_NETWORK);
        }
    }

    /**
     * Fills the adapter, takes the title from the repository rather than from the event, and then
     * marks the title view selected.
     */
    private void showCoins(List<CoinFragmentBean> coins) {
        setVisible(contentContainer, true);
        setVisible(loadingView, false);
        setVisible(abnormalView, false);
        adapter.setData(coins);
        titleView.setText(CoinDataRepository.INSTANCE.getTitle());
        titleView.setSelected(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoinFragmentEvent(CoinFragmentEvent coinsFragmentEvent) {
        // Events that arrive after the fragment is no longer alive are dropped so that no view is
        // touched; a null event is ignored.
        if (!isAlive()) {
            return;
        }
        if (coinsFragmentEvent != null) {
            updateState(coinsFragmentEvent.getState(), coinsFragmentEvent.getCoins());
        }
    }

    /**
     * A succeeded state with a null or empty list shows the empty view instead of the grid. Any
     * state other than loading, succeeded or fail leaves the screen as it was.
     */
    private void updateState(State state, List<CoinFragmentBean> lists) {

        if (state == State.STATE_LOADING) {
            showLoading();

        } else if (state == State.STATE_SUCCEED) {
            if(lists != null && lists.size() > 0) {
                showCoins(lists);
            } else {
                showEmpty();
            }

        } else if (state == State.STATE_FAIL) {
            showError();

        }
    }

    @Override
    public void onCoinClick(CoinFragmentBean data) {
        // A null item is ignored; otherwise the tap only records a statistics event with value -1.
        if (data == null) {
            return;
        }

        StatRecorder.record(getContext(), StringDecoder.decode(""), StringDecoder.decode(""), -1);
    }

    @Override
    public void onSignStatusChanged(boolean sign) {
    }

    @Override
    public void onPocketStatusChanged(boolean havePockment) {
    }

    @Override
    public void onCoinStatusRefresh() {
    }

}
