/*
 * A guide step where the user picks one of three text options before moving on. onViewCreated
 * finds the three option views and preselects the first one. It then gives each option and the
 * next button a listener object that holds this fragment. A click on onClick goes through
 * ClickTrackAspect to the static selectOption. selectOption keeps selectedOption and the selected
 * state and text colour of the three views in step. onNextClick reads selectedOption and sends it
 * to the inherited listener under step id 2.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CherryLv0Button;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ConceiveBackClickListener;
import app.download.ipc.ConceiveClickListener;
import app.download.ipc.ConceiveFrgClickClosure;
import app.download.ipc.ConceiveNextClickListener;
import app.download.ipc.ConceiveSkipClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideConceiveFrg extends BaseGuideFrg implements View.OnClickListener {

    /**
     * Holds 1, 2 or 3 for the highlighted option. It is -1 only until onViewCreated preselects
     * option one.
     */
    private int selectedOption = -1;

    private TextView optionOne;
    private TextView optionTwo;
    private TextView optionThree;

    public static GuideConceiveFrg newInstance() {
        return new GuideConceiveFrg();
    }

    @Override
    protected int getStepId() {
        // Step id 2 is the same id that onNextClick passes to dispatchStateWithData.
        return 2;
    }

    @Override
    protected int getStepIndex() {
        return 1;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fl, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        optionOne = view.findViewById(R.id.dy);
        optionTwo = view.findViewById(R.id.dz);
        optionThree = view.findViewById(R.id.e0);
        CherryLv0Button nextBtn = view.findViewById(R.id.e7);

        // Option one starts selected, so pressing next before any tap sends 1. Only option one's
        // colour is set here; the other two keep the colours from the layout until selectOption
        // runs.
        selectedOption = 1;
        optionOne.setSelected(true);
        optionOne.setTextColor(getResources().getColor(R.color.fr));

        // Each option view and the next button gets its own listener instance wrapping this
        // fragment.
        optionOne.setOnClickListener(new ConceiveClickListener(this));
        optionTwo.setOnClickListener(new ConceiveBackClickListener(this));
        optionThree.setOnClickListener(new ConceiveNextClickListener(this));
        nextBtn.setOnClickListener(new ConceiveSkipClickListener(this));
    }

    public final void onNextClick(View view) {
        // With no listener attached the choice is dropped silently rather than failing.
        if (listener != null) {
            listener.dispatchStateWithData(2, selectedOption);
        }
    }

    /**
     * Built once in the static block below and shared by every onClick call. Each call turns it
     * into a fresh JoinPoint for that click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        Factory factory = new Factory("GuideConceiveFrg.java", GuideConceiveFrg.class);
        // The descriptor records onClick's signature: public, declared in this class, one View
        // parameter named v, returning void.
        clickJoinPoint = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideConceiveFrg", "android.view.View", "v", "", "void"), 59);
    }

    // The click is routed through the tracking aspect, which then runs selectOption.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickTrackAspect.aspectOf().onClick(
                new ConceiveFrgClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static, so the fragment arrives as o. It returns early if resources or any option view is
     * missing, so a click before onViewCreated or after the views are gone does nothing. Example:
     * a view with id dz sets selectedOption to 2, marks only optionTwo selected with colour fr,
     * and gives the other two colour dh. A view with any other id changes nothing.
     */
    public static final void selectOption(GuideConceiveFrg o, View v, JoinPoint joinPoint) {
        if (o.getResources() == null) {
            return;
        }
        if (o.optionOne == null || o.optionTwo == null || o.optionThree == null) {
            return;
        }
        if (v.getId() == R.id.dy) {
            o.selectedOption = 1;
            o.optionOne.setSelected(true);
            o.optionOne.setTextColor(o.getResources().getColor(R.color.fr));
            o.optionTwo.setSelected(false);
            o.optionTwo.setTextColor(o.getResources().getColor(R.color.dh));
            o.optionThree.setSelected(false);
            o.optionThree.setTextColor(o.getResources().getColor(R.color.dh));
        } else if (v.getId() == R.id.dz) {
            o.selectedOption = 2;
            o.optionOne.setSelected(false);
            o.optionOne.setTextColor(o.getResources().getColor(R.color.dh));
            o.optionTwo.setSelected(true);
            o.optionTwo.setTextColor(o.getResources().getColor(R.color.fr));
            o.optionThree.setSelected(false);
            o.optionThree.setTextColor(o.getResources().getColor(R.color.dh));
        } else if (v.getId() == R.id.e0) {
            o.selectedOption = 3;
            o.optionOne.setSelected(false);
            o.optionOne.setTextColor(o.getResources().getColor(R.color.dh));
            o.optionTwo.setSelected(false);
            o.optionTwo.setTextColor(o.getResources().getColor(R.color.dh));
            o.optionThree.setSelected(true);
            o.optionThree.setTextColor(o.getResources().getColor(R.color.fr));
        }
    }
}
