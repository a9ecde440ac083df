package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * Explains a record question that needs it: how to read an ovulation test, or how to tell the
 * kinds of cervical mucus apart.
 */
public class GuideDialog extends Dialog {

    /** What the dialog explains. */
    public enum GuideType {
        GUIDE_TYPE_OVULATION,
        GUIDE_TYPE_CERVICAL_MUCUS
    }

    public GuideDialog(@NonNull Context context, GuideType type) {
        super(context, R.style.es);
        setContentView(R.layout.p7_dialog_guide);
        boolean ovulation = type == GuideType.GUIDE_TYPE_OVULATION;
        ((TextView) findViewById(R.id.p7_guide_dialog_title)).setText(
                ovulation ? R.string.p7_guide_ovulation_title : R.string.p7_guide_mucus_title);
        ((TextView) findViewById(R.id.p7_guide_dialog_text)).setText(
                ovulation ? R.string.p7_guide_ovulation_text : R.string.p7_guide_mucus_text);
        findViewById(R.id.p7_guide_dialog_ok).setOnClickListener(v -> dismiss());
        setCanceledOnTouchOutside(true);
    }
}
