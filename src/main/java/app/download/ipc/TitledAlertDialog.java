package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class TitledAlertDialog extends BaseAlertDialog2 {

    private TextView titleText;
    private TextView messageText;
    private View.OnClickListener okListener;
    private View.OnClickListener cancelListener;
    private View customView;

    public TitledAlertDialog(Context context) {
        super(context);
        initDialog();
    }

    public TitledAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog();
    }

    protected TitledAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog();
    }

    private void initDialog() {
        titleText = (TextView) customView.findViewById(AppResources.ViewIds.tv_title);
        messageText = (TextView) findViewById(AppResources.ViewIds.tv_content);
        setTitleText("");
        setMessageText("");
    }

    @Override
    protected View createContentView() {
        customView = View.inflate(getContext(), AppResources.LayoutIds.c_alert_dialog_content, null);
        return customView;
    }

    public void setTitleText(int textRes) {
        setTitleText(getContext().getString(textRes));
    }

    public void setTitleText(String text) {
        titleText.setText(text);
        titleText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setMessageText(int textRes) {
        setMessageText(getContext().getString(textRes));
    }

    public void setMessageText(String text) {
        messageText.setText(text);
        messageText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOkText(String text) {
        if (TextUtils.isEmpty(text)) text = getContext().getString(AppResources.StringIds.c_ok);
        text = text.toUpperCase();
        okButton.setText(text);
    }

    public void setOkText(int textRes) {
        setOkText(getContext().getString(textRes));
    }

    public void setCancelText(String text) {
        if (TextUtils.isEmpty(text)) text = getContext().getString(AppResources.StringIds.c_cancel);
        text = text.toUpperCase();
        cancelButton.setText(text);
    }

    public void setCancelText(int textRes) {
        setCancelText(getContext().getString(textRes));
    }

    @Override
    protected void onOkClicked() {
        if (okListener != null)
            okListener.onClick(okButton);
        else
            super.onOkClicked();
    }

    @Override
    protected void onCancelClicked() {
        if (cancelListener != null)
            cancelListener.onClick(cancelButton);
        else
            super.onCancelClicked();
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
    }

    @Override
    protected float getWidthRatio() {
        return 0.85f;
    }
}
