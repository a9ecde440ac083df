/*
 * Extends the habit card row with health readings from one day's record. The constructor looks up
 * three progress views and an extra view and caches the record's habits once, so later binds show
 * only that record's values. bindHabit lets the parent bind first, then uses the item's question
 * id to choose which views are shown and filled.
 */
package app.download.ipc;

import android.view.View;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HealthResultProgress;

import java.util.Calendar;

public class HealthHabitHolder<T>  extends HabitCardHolder{

    private HealthResultProgress heartRateView;// hr
    private HealthResultProgress systolicView;  // sbp
    private HealthResultProgress diastolicView; // dbp
    private View emptyView;
    private HealthHabits habits;
    public HealthHabitHolder(RequestManager glideManager, View itemView, Calendar date, DailyRecord record) {
        super(glideManager,itemView, date, record);
          heartRateView =(HealthResultProgress)itemView.findViewById(R.id.mj);
          systolicView =(HealthResultProgress) itemView.findViewById(R.id.mk);
        diastolicView = (HealthResultProgress) itemView.findViewById(R.id.mi);
         emptyView = itemView.findViewById(R.id.a9k);
        // With a null record, habits stays null, so bindHabit still changes visibility but sets no
        // values.
        if (record != null)
        {
            habits = record.getHabits();
        }
    }

    @Override
    protected void bindHabit(ListItem listItem) {
        super.bindHabit(listItem);
        // Id 1003 shows the heart-rate view with the cached reading; 1004 shows the extra view,
        // hides heart rate and fills both pressure views; any other id hides both toggled views.
        if(listItem.getQid() == 1003l)
        {
            heartRateView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (habits != null && habits.heartRate != null)
            {
                heartRateView.setValue(habits.heartRate.value);
            }
        }else if (listItem.getQid() == 1004l)
        {
            emptyView.setVisibility(View.VISIBLE);
            heartRateView.setVisibility(View.GONE);
            if (habits != null && habits.bloodPressure != null)
            {
                // Only the values are set here; this method does not change the visibility of the
                // systolic and diastolic views.
                systolicView.setValue(habits.bloodPressure.systolicPressure);
                diastolicView.setValue(habits.bloodPressure.diastolicPressure);
            }
        }else
        {
            heartRateView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        }


    }

}
