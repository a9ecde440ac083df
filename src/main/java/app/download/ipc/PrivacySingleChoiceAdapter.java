/*
 * A list adapter for single-choice privacy options. It reuses the parent adapter's rows and gives
 * each row's check mark the theme's single-choice indicator, while getLayoutId supplies the
 * single-choice row layout that the parent inflates.
 */
package app.download.ipc;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

public class PrivacySingleChoiceAdapter extends PrivacyChoiceAdapter {
    public PrivacySingleChoiceAdapter(Context context, CharSequence[] titles) {
        super(context, titles);
    }

    public PrivacySingleChoiceAdapter(Context context, CharSequence[] titles, CharSequence[] summaries) {
        super(context, titles, summaries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent builds or recycles the row; this override only adjusts its check mark
        // afterwards.
        View view = super.getView(position, convertView, parent);
        Object tag = view.getTag();
        // Only rows whose tag is the parent's ViewHolder with a CheckedTextView as checkedView are
        // changed; every other row is returned untouched.
        if (tag != null && tag instanceof PrivacyChoiceAdapter.ViewHolder) {
            View checkedView = ((PrivacyChoiceAdapter.ViewHolder) tag).checkedView;
            if (checkedView != null && checkedView instanceof CheckedTextView) {
                // Any failure is swallowed so the row still renders. If the attribute does not
                // resolve, 0 is passed, and CheckedTextView treats 0 as no check mark drawable.
                try {
                    ((CheckedTextView) checkedView)
                            .setCheckMarkDrawable(resolveThemeResId(view.getContext(), android.R.attr.listChoiceIndicatorSingle));
                } catch (Exception e) {
                    //Ignore if failed
                }
            }
        }
        return view;
    }

    public static int resolveThemeResId(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, references are followed, so resourceId holds the final
        // resource; 0 is returned when the theme lacks the attribute.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return typedValue.resourceId;
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_single_choice_layout;
    }
}
