/*
 * Exposes Android resource ids from generated R classes as plain static fields, grouped by
 * resource type into nested classes. Other code can then refer to layouts, view ids, dimensions,
 * drawables, styles, colors and a string through one class.
 */
package app.download.ipc;

import com.bytedance.sdk.openadsdk.R;

public final class ResourceIds {

    /**
     * Holds the application name string id.
     */
    public static final class StringIds {

        public static int app_name = R.string.app_name;
    }

    /**
     * Layout ids for the dialog layouts used elsewhere.
     */
    public static final class Layout2 {
        public static int alert_dialog_retry_cancel = R.layout.alert_dialog_retry_cancel;
        public static int sec_dlg = R.layout.sec_dlg;
        public Layout2() {

        }
    }
    /**
     * The first nine fields are non-final copies taken when Id is initialized, so they can be
     * reassigned at runtime. The last four are final and cannot be changed.
     */
    public static final class Id {
        public static int webview_layout = R.id.webview_layout;
        public static int alertdialogconfirm_title = R.id.alertdialogconfirm_title;
        public static int alertdialogconfirm_cancel = R.id.alertdialogconfirm_cancel;
        public static int alertdialogconfirm_confirm = R.id.alertdialogconfirm_confirm;
        public static int alertdialogcomfirm_view = R.id.alertdialogcomfirm_view;
        public static int dlg_layout = R.id.dlg_layout;
        public static int alertdialogconfirm_message_scroll = R.id.alertdialogconfirm_message_scroll;
        public static int alertdialogconfirm_message = R.id.alertdialogconfirm_message;
        public static int sec_webview = R.id.sec_webview;
        /**
         * These four ids come from the R class of a different package than every other id here.
         */
        public static final int action_bar_container =
                com.solberix.tracker.menstrual.cycle.cherry.R.id.action_bar_container;
        public static final int immersion_fits_layout_overlap =
                com.solberix.tracker.menstrual.cycle.cherry.R.id.immersion_fits_layout_overlap;
        public static final int immersion_navigation_bar_view =
                com.solberix.tracker.menstrual.cycle.cherry.R.id.immersion_navigation_bar_view;
        public static final int immersion_status_bar_view =
                com.solberix.tracker.menstrual.cycle.cherry.R.id.immersion_status_bar_view;
        public Id() {

        }
    }
    /**
     * Dimension ids for activity margins and the confirm dialog's spacing, padding, text sizes and
     * corners.
     */
    public static final class Dimen {
        public static int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
        public static int activity_vertical_margin = R.dimen.activity_vertical_margin;
        public static int alert_dialog_confirm_margin = R.dimen.alert_dialog_confirm_margin;
        public static int alert_dialog_confirm_img_padding = R.dimen.alert_dialog_confirm_img_padding;
        public static int alert_dialog_confirm_btn_padding = R.dimen.alert_dialog_confirm_btn_padding;
        public static int alert_dialog_confirm_btn_text_size = R.dimen.alert_dialog_confirm_btn_text_size;
        public static int alert_dialog_confirm_message_text_size = R.dimen.alert_dialog_confirm_message_text_size;
        public static int alert_dialog_confirm_message_padding = R.dimen.alert_dialog_confirm_message_padding;
        public static int alert_dialog_confirm_corners = R.dimen.alert_dialog_confirm_corners;
        public Dimen() {

        }
    }
    /**
     * Drawable ids for the dialog background and button shapes.
     */
    public static final class Drawable2 {
        public static int sec_dlg_shap = R.drawable.sec_dlg_shap;
        public static int sec_dlg_btn_shap = R.drawable.sec_dlg_btn_shap;
        public Drawable2() {

        }
    }
    /**
     * Style and theme ids applied to activities and dialogs.
     */
    public static final class Style {
        public static int AppACTheme = R.style.AppACTheme;
        public static int DialogTheme = R.style.DialogTheme;
        public static int style_dialog = R.style.style_dialog;
        public static int style_alert_confirm_dialog = R.style.style_alert_confirm_dialog;
        public Style() {

        }
    }
    /**
     * Instances carry no state, because every field in this class and its nested classes is
     * static.
     */
    public ResourceIds() {

    }
    /**
     * Color ids for the confirm dialog's fill, stroke, message and left and right buttons.
     */
    public static final class Color2 {
        public static int alert_dialog_confirm_solid_color = R.color.alert_dialog_confirm_solid_color;
        public static int alert_dialog_confirm_stroke_color = R.color.alert_dialog_confirm_stroke_color;
        public static int alert_dialog_confirm_message_color = R.color.alert_dialog_confirm_message_color;
        public static int alert_dialog_confirm_btn_left_color = R.color.alert_dialog_confirm_btn_left_color;
        public static int alert_dialog_confirm_btn_right_color = R.color.alert_dialog_confirm_btn_right_color;
        public static int alert_dialog_confirm_btn_left_text_color = R.color.alert_dialog_confirm_btn_left_text_color;
        public static int alert_dialog_confirm_btn_right_text_color = R.color.alert_dialog_confirm_btn_right_text_color;
        public Color2() {

        }
    }
}
