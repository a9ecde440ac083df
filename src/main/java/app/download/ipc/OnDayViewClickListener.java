/*
 * Callbacks for a view click and for day taps and long presses, each with the day's date.
 */
package app.download.ipc;

import android.view.View;

import java.util.Calendar;

public interface OnDayViewClickListener {

    void onViewClick(View v);

    void onDayClick(View v, Calendar c);

    void onDayLongClick(View v, Calendar c);

}
