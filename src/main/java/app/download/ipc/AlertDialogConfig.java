/*
 * Holds the settings for an alert dialog: texts, icon, cancelability, a custom view and a listener
 * for show, dismiss and cancel. The settings are set on the nested Builder and copied field by
 * field by the private constructor when create() is called. The built object keeps public mutable
 * fields, so callers can still change any setting after creation.
 */
package app.download.ipc;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class AlertDialogConfig {

  public Context context;
  public String title;
  public String message;
  public String positiveText;
  public String negativeText;
  /**
   * This default of true is always replaced by the constructor with the Builder's value, which is
   * false unless setCancelable(true) was called.
   */
  public boolean cancelable = true;
  public Drawable icon;
  public DialogListener listener;
  public View view;

  /**
   * Three callbacks, each receiving the DialogInterface that the event concerns.
   */
  public interface DialogListener {
    void onShow(DialogInterface dialog);

    void onDismiss(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
  }

  private AlertDialogConfig(Builder builder) {
    this.context = builder.context;
    this.title = builder.title;
    this.message = builder.message;
    this.positiveText = builder.positiveText;
    this.negativeText = builder.negativeText;
    this.cancelable = builder.cancelable;
    this.icon = builder.icon;
    this.listener = builder.listener;
    this.view = builder.view;
  }

  public static final class Builder {
    private Context context;
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private boolean cancelable;
    private Drawable icon;
    private DialogListener listener;
    /**
     * View has no setter, so callers assign this public field directly before create(); otherwise
     * the built config's view is null.
     */
    public View view;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    public Builder setPositiveText(String text) {
      this.positiveText = text;
      return this;
    }

    public Builder setNegativeText(String text) {
      this.negativeText = text;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setIcon(Drawable icon) {
      this.icon = icon;
      return this;
    }

    public Builder setListener(DialogListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Each call builds a new config from the Builder's current values, so one Builder can produce
     * several configs.
     */
    public AlertDialogConfig create() {
      return new AlertDialogConfig(this);
    }
  }
}
