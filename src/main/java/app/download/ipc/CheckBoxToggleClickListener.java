package app.download.ipc;

import android.view.View;
import android.widget.CheckBox;

/**
 * A click on a settings row toggles the row's check box.
 */
public final class CheckBoxToggleClickListener implements View.OnClickListener {

    private final CheckBox checkBox;

    public CheckBoxToggleClickListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View view) {
        checkBox.toggle();
    }
}
