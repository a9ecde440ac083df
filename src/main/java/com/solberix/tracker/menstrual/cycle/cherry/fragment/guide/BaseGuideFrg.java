package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.BaseGuideClickListener0;
import app.download.ipc.BaseGuideClickListener1;
import app.download.ipc.StateHolder;

/**
 * One step of the first-run guide in {@code FullScreenGuideAct}: knows its step (the state the
 * guide dispatches) and its place in the step count, and talks back to the guide as a
 * {@link StateHolder}. Where a step's layout has them, it wires the back and skip buttons and
 * shows the step number.
 */
public abstract class BaseGuideFrg extends Fragment {

    /** The guide's step count, for the step number. */
    private static final int STEP_COUNT = 5;

    /** Tells the guide a step's result: the step and its data. */
    public interface GuideCallback {
        void onResult(int step, Object data);
    }

    protected StateHolder listener;
    /** The same guide, told a step's result. */
    protected GuideCallback callback;
    /** Where the guide was opened from, as handed in the arguments. */
    protected String argumentValue;
    /** The step's title, where the layout has one. */
    protected TextView titleView;

    /** The state of the guide this fragment shows. */
    protected int getStepId() {
        return getRecordType();
    }

    /** The state of the guide a record step reports its result under. */
    protected int getRecordType() {
        return 0;
    }

    /** The place of this step among the guide's steps, from 0. */
    protected abstract int getStepIndex();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateHolder) {
            listener = (StateHolder) context;
            final StateHolder holder = listener;
            callback = (step, data) -> holder.dispatchStateWithData(step, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            for (String key : arguments.keySet()) {
                Object value = arguments.get(key);
                if (value instanceof String) {
                    argumentValue = (String) value;
                    break;
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        callback = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View back = view.findViewById(R.id.p7_guide_back);
        if (back != null) {
            back.setOnClickListener(new BaseGuideClickListener0(this));
        }
        View skip = view.findViewById(R.id.p7_guide_skip);
        if (skip != null) {
            skip.setOnClickListener(new BaseGuideClickListener1(this));
        }
        titleView = view.findViewById(R.id.p7_guide_title);
        TextView stepText = view.findViewById(R.id.p7_guide_step_number);
        if (stepText != null) {
            stepText.setText(getString(R.string.p7_guide_step_number, getStepIndex() + 1, STEP_COUNT));
        }
    }

    /** Back: the guide returns to the step before. */
    public void onGuideClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /** Skip: the guide goes on without this step's answer. */
    public void onGuideActionClick(View view) {
        if (listener != null) {
            listener.addState(getStepId());
        }
    }
}
