// Stand-in for the Pangle (ByteDance) ad SDK com.bytedance.sdk.openadsdk.R: the SDK's resource ids.
package com.bytedance.sdk.openadsdk;

public class R {

  public static class color {

    public static int alert_dialog_confirm_btn_left_color;

    public static int alert_dialog_confirm_btn_left_text_color;

    public static int alert_dialog_confirm_btn_right_color;

    public static int alert_dialog_confirm_btn_right_text_color;

    public static int alert_dialog_confirm_message_color;

    public static int alert_dialog_confirm_solid_color;

    public static int alert_dialog_confirm_stroke_color;
  }

  public static class dimen {

    public static int activity_horizontal_margin;

    public static int activity_vertical_margin;

    public static int alert_dialog_confirm_btn_padding;

    public static int alert_dialog_confirm_btn_text_size;

    public static int alert_dialog_confirm_corners;

    public static int alert_dialog_confirm_img_padding;

    public static int alert_dialog_confirm_margin;

    public static int alert_dialog_confirm_message_padding;

    public static int alert_dialog_confirm_message_text_size;
  }

  public static class drawable {

    public static int sec_dlg_btn_shap;

    public static int sec_dlg_shap;
  }

  public static class id {

    public static int alertdialogcomfirm_view;

    public static int alertdialogconfirm_cancel;

    public static int alertdialogconfirm_confirm;

    public static int alertdialogconfirm_message;

    public static int alertdialogconfirm_message_scroll;

    public static int alertdialogconfirm_title;

    public static int dlg_layout;

    public static int sec_webview;

    public static int webview_layout;
  }

  public static class layout {

    public static int alert_dialog_retry_cancel;

    public static int sec_dlg;
  }

  public static class string {

    public static int app_name;
  }

  public static class style {

    public static int AppACTheme;

    public static int DialogTheme;

    public static int style_alert_confirm_dialog;

    public static int style_dialog;
  }
}
