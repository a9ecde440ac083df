/*
 * Shows a fixed layout, then finishes the host activity two seconds after the view is created,
 * unless the fragment has no activity by then or the activity is already finishing.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.Keep;
import app.download.ipc.ThreadUtil;

@Keep
public class ExitFrg extends Fragment {
    public static ExitFrg newInstance() {
        return new ExitFrg();
    }

    public ExitFrg() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.k9, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity is read again when the delayed task runs, because the fragment may have been
        // detached during the 2000 ms wait and would then return null.
        ThreadUtil.runOnMainThreadDelayed(() -> {
            if (getActivity() != null && !getActivity().isFinishing()) {
                getActivity().finish();
            }
        }, 2000L);
    }
}
