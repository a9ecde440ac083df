/*
 * Centered dialog confirming a change to a period day. setSummary writes a line naming the
 * formatted date, and the cancel and OK buttons notify an optional ActionListener and post a
 * DialogActionEvent on the default EventBus. setupWindow finds the views and wires the buttons, so
 * setSummary has no effect while summaryText is still null.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.Calendar;
import org.greenrobot.eventbus.EventBus;

public class PeriodDayChangeDialog extends BaseDialog {

  /**
   * Summary type for setSummary; any value other than TYPE_SET selects the clearing text.
   */
  public static final int TYPE_SET = 0;
  public static final int TYPE_CLEAR = 1;
  private TextView summaryText;
  private ActionListener listener;

  public PeriodDayChangeDialog(@NonNull Context context) {
    super(context);
  }

  public void setListener(ActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void setupWindow() {
    Window window = getWindow();
    window.setGravity(Gravity.CENTER);
    WindowManager.LayoutParams layoutParams = window.getAttributes();
    // A fixed width of 320 dp, converted to pixels for this screen.
    layoutParams.width = ScreenUtils.dpToPx(getContext(), 320f);
    window.setAttributes(layoutParams);
    setCanceledOnTouchOutside(true);
    setCancelable(true);

    summaryText = (TextView) findViewById(R.id.a4c);
    View cancelView = findViewById(R.id.a4b);
    cancelView.setOnClickListener(new PeriodDayCancelListener(this));
    View okView = findViewById(R.id.a6t);
    okView.setOnClickListener(new PeriodDayOkListener(this));
  }

  @Override
  public int getLayoutId() {
    return R.layout.e4;
  }

  /**
   * The order is listener, then cancel, then the cancel event, so subscribers receive the event
   * after the dialog is cancelled.
   */
  final void onCancelClick(View view) {
    if (listener != null) {
      listener.onCancel();
    }
    cancel();

    DialogActionEvent event = new DialogActionEvent(DialogActionEvent.Action.cancel);
    EventBus.getDefault().post(event);
  }

  /**
   * Unlike onCancelClick, this does not close the dialog itself.
   */
  final void onOkClick(View view) {
    if (listener != null) {
      listener.onOk();
    }

    DialogActionEvent event = new DialogActionEvent(DialogActionEvent.Action.ok);
    EventBus.getDefault().post(event);
  }

  public void setSummary(int type, CalendarDay day) {
    if (summaryText == null) {
      return;
    }

    if (getContext() == null) {
      return;
    }

    Calendar calendar = Calendar.getInstance();
    // Copies the instant into a Calendar in the default time zone for formatting. day must not be
    // null.
    calendar.setTimeInMillis(day.getTimeInMillis());
    String dateString = DateFormatter.formatDateFull(calendar);
    String summary;
    if (type == TYPE_SET) {
      summary = getContext().getString(R.string.ck, dateString);
    } else {
      summary = getContext().getString(R.string.cj, dateString);
    }
    summaryText.setText(summary);
  }

  public interface ActionListener {
    void onOk();

    void onCancel();
  }
}
