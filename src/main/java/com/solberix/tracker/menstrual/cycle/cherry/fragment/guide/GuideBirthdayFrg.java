package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.BirthdayPickerDialog;
import app.download.ipc.GuideBirthdayClickListener;

/**
 * The guide's last step: the birthday, picked in the birthday dialog and handed to the guide,
 * which then closes.
 */
public class GuideBirthdayFrg extends BaseGuideFrg {

    private TextView birthdayText;

    public static GuideBirthdayFrg newInstance() {
        return new GuideBirthdayFrg();
    }

    @Override
    protected int getStepId() {
        return 8;
    }

    @Override
    protected int getStepIndex() {
        return 4;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.p7_frg_guide_birthday, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        birthdayText = view.findViewById(R.id.p7_guide_birthday);
        birthdayText.setOnClickListener(new GuideBirthdayClickListener(this));
    }

    /** Opens the birthday dialog; the picked date finishes the guide. */
    public void onBirthdayClick(View view) {
        if (getContext() == null) {
            return;
        }
        BirthdayPickerDialog dialog = new BirthdayPickerDialog(getContext(), R.style.es, null);
        dialog.setOnDateSetListener(date -> {
            birthdayText.setText(date);
            if (listener != null) {
                listener.dispatchStateWithData(getStepId(), date);
            }
        });
        dialog.show();
    }
}
