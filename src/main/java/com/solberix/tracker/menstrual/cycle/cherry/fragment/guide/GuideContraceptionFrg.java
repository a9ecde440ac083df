/*
 * A guide step where the user picks one of seven entries from a NumberPickerView. onViewCreated
 * fills the picker with seven string resources, limits it to their indices and preselects index 2.
 * When the next button's listener calls onNextClick, the picker's index is turned into a label by
 * getOptionLabel. That label is sent under step id 7.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment.guide;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

import app.download.ipc.ActionButton;
import app.download.ipc.ContraceptionClickListener;
import app.download.ipc.StringCrypto;

public class GuideContraceptionFrg extends BaseGuideFrg {

    private NumberPickerView valuePicker;

    private ActionButton nextButton;

    public static GuideContraceptionFrg newInstance() {
        return new GuideContraceptionFrg();
    }

    @Override
    protected int getStepId() {
        return 7;
    }

    @Override
    protected int getStepIndex() {
        return 5;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        valuePicker = view.findViewById(R.id.v4);
        nextButton = view.findViewById(R.id.e7);

        // The order of this array must match the cases in getOptionLabel. The picker shows vals[i]
        // at index i, and that same index picks the label that gets sent.
        final String[] vals = {
                getString(R.string.j2),
                getString(R.string.j1),
                getString(R.string.iy),
                getString(R.string.j3),
                getString(R.string.j5),
                getString(R.string.j0),
                getString(R.string.iz)};

        valuePicker.setDisplayedValues(vals);

        valuePicker.setMinValue(0);
        // The range is 0 to 6, taken from the array length, so adding an entry here also needs a
        // matching case in getOptionLabel.
        valuePicker.setMaxValue(vals.length - 1);
        // The picker opens on the third entry.
        valuePicker.setValue(2);

        nextButton.setOnClickListener(new ContraceptionClickListener(this));
    }

    /**
     * Does nothing when no listener is attached. Otherwise it reads the picker's current index at
     * click time, so the last scroll position wins.
     */
    public final void onNextClick(View view) {
        if (listener != null) {
            String label = getOptionLabel(valuePicker.getValue());
            listener.dispatchStateWithData(7, label);
        }
    }

    /**
     * Indices 0 to 6 each have their own branch calling StringCrypto.decryptString. Any other
     * index returns null, and that null would then be sent as the step's data.
     */
    private String getOptionLabel(int index) {
        String label;
        switch (index) {
            case 0:
                label = StringCrypto.decryptString("");
                break;
            case 1:
                label = StringCrypto.decryptString("");
                break;
            case 2:
                label = StringCrypto.decryptString("");
                break;
            case 3:
                label = StringCrypto.decryptString("");
                break;
            case 4:
                label = StringCrypto.decryptString("");
                break;
            case 5:
                label = StringCrypto.decryptString("");
                break;
            case 6:
                label = StringCrypto.decryptString("");
                break;
            default:
                label = null;
                break;
        }
        return label;
    }
}
