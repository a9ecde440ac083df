package com.solberix.tracker.menstrual.cycle.cherry.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The sign-in code field: {@link #CODE_LENGTH} boxes, one digit each, over a hidden text field. When all
 * boxes are filled the {@link OnCompleteListener} gets the code. {@link #showError()} marks the boxes red
 * until the code changes.
 */
public class VerificationCodeView extends FrameLayout {

    public static final int CODE_LENGTH = 4;

    public interface OnCompleteListener {
        void onComplete(String code);
    }

    private static final int NORMAL = Color.parseColor("#CCCCCC");
    private static final int FILLED = Color.parseColor("#E5446D");
    private static final int ERROR = Color.parseColor("#FF3B30");

    private final EditText input;
    private final LinearLayout boxes;
    private OnCompleteListener completeListener;
    private boolean error;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        boxes = new LinearLayout(context);
        boxes.setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#222222"));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (48 * density), (int) (56 * density));
            params.setMargins((int) (6 * density), 0, (int) (6 * density), 0);
            boxes.addView(box, params);
        }
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        input.setAlpha(0.01f);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                error = false;
                showBoxes();
                if (s.length() == CODE_LENGTH && completeListener != null) {
                    completeListener.onComplete(s.toString());
                }
            }
        });
        showBoxes();
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

    /** The digits typed so far. */
    public String getCode() {
        return input.getText().toString();
    }

    public int getCurrentCodeLength() {
        return input.getText().length();
    }

    public void clear() {
        input.setText("");
    }

    /** Puts the cursor in the field and shows the keyboard. */
    public void focus() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showError() {
        error = true;
        showBoxes();
    }

    public boolean isError() {
        return error;
    }

    private void showBoxes() {
        String code = input.getText().toString();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < boxes.getChildCount(); i++) {
            TextView box = (TextView) boxes.getChildAt(i);
            box.setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            GradientDrawable frame = new GradientDrawable();
            frame.setCornerRadius(8 * density);
            frame.setStroke((int) Math.max(1, 1.5f * density), error ? ERROR : i < code.length() ? FILLED : NORMAL);
            box.setBackground(frame);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }
}
