package com.daltedex.tpwebcomponent;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.download.ipc.WebViewResources;

/**
 * Base of the web component's screens (AppCompat): a title bar (back, title, reload) above the
 * screen's content.
 */
public class BaseActivity extends AppCompatActivity {
    /** The title bar: back button, title (WebViewResources.id.webview_title) and reload button. */
    protected View titleBarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBarView = buildTitleBar();
    }

    private View buildTitleBar() {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);

        ImageButton back = new ImageButton(this);
        back.setId(WebViewResources.id.webview_back);
        back.setImageResource(android.R.drawable.ic_media_previous);
        back.setBackgroundColor(Color.TRANSPARENT);
        bar.addView(back, new LinearLayout.LayoutParams(height, height));

        TextView title = new TextView(this);
        title.setId(WebViewResources.id.webview_title);
        title.setSingleLine(true);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, height, 1f));

        ImageButton reload = new ImageButton(this);
        reload.setId(WebViewResources.id.reload_web_btn);
        reload.setImageResource(android.R.drawable.ic_menu_rotate);
        reload.setBackgroundColor(Color.TRANSPARENT);
        bar.addView(reload, new LinearLayout.LayoutParams(height, height));
        return bar;
    }

    public void setTitleText(String text) {
        ((TextView) titleBarView.findViewById(WebViewResources.id.webview_title)).setText(text);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        titleBarView.findViewById(WebViewResources.id.webview_back).setOnClickListener(listener);
    }

    /** The screen's content goes below the title bar. */
    @Override
    public void setContentView(int layoutResID) {
        View content = LayoutInflater.from(this).inflate(layoutResID, null, false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (titleBarView.getParent() == null) {
            root.addView(titleBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }
}
