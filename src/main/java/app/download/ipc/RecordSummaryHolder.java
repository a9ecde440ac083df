/*
 * View holder for one line of a record report. It finds the recorded option by question id and
 * option id in a copy of the question groups taken from GuideRecordManager at construction. It
 * then shows the option's icon, name, advice and an HTML times line. bindDrinkWater is a separate
 * path for question id 1000 that also shows a count.
 */
package app.download.ipc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.api.bean.RecordReportConfigBean;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.util.ArrayList;
import java.util.List;

public class RecordSummaryHolder extends RecyclerView.ViewHolder {

  private Context context;
  private RequestManager requestManager;

  private ImageView icon;
  private TextView title;
  private TextView timesText;
  private TextView advice;
  private TextView count;

  /**
   * Filled once in the constructor, so groups added to the manager later are not in this list.
   */
  private List<ContentGroup> questions = new ArrayList<>();

  public RecordSummaryHolder(RequestManager requestManager, View itemView) {
    super(itemView);
    context = itemView.getContext();
    this.requestManager = requestManager;
    icon = itemView.findViewById(R.id.qp);
    title = itemView.findViewById(R.id.a7e);
    timesText = itemView.findViewById(R.id.a7h);
    advice = itemView.findViewById(R.id.a7c);
    count = itemView.findViewById(R.id.a4q);
    questions.addAll(GuideRecordManager.getInstance().getItems());
  }

  public void bindRecord(RecordReportConfigBean reportRecord) {
    if(context == null)
      return;

    if(questions == null || questions.size() <= 0){
      return;
    }

    GuideItem item = null;
    // The inner break stops at the first matching option, but the outer loop keeps going; if
    // several groups share a question id, the last group containing a match wins.
    for(int i = 0; i < questions.size(); i++){
      ContentGroup tempQuestion = questions.get(i);
      if(tempQuestion.getId() == reportRecord.getQid()){
        List<GuideItem> items = questions.get(i).getItems();
        for(int j = 0; j < items.size(); j++){
          GuideItem tempItem = items.get(j);
          if(tempItem.getId() == reportRecord.getRid()){
            item = items.get(j);
            break;
          }
        }
      }
    }

    // The count belongs only to the water line, so it is hidden here before anything else is set.
    count.setVisibility(View.GONE);

    if(item != null){
      ImageLoader.load(requestManager, item.getIconId(), icon);
      title.setText(item.getName());

      // A name id of -1 falls back to the English name, and either choice replaces the plain name
      // set just above.
      if (item.getNameId() != -1) {
        title.setText(item.getNameId());
      } else {
        title.setText(item.getNameEnglish());
      }

      // Empty or null advice falls back to a default string resource.
      String adviceStr = TextUtils.isEmpty(reportRecord.getAdvice()) ? context.getResources().getString(R.string.nr) : reportRecord.getAdvice();
      advice.setText(adviceStr);
      String timesTextStr = buildTimesText(reportRecord.getTimes());
      timesText.setText(Html.fromHtml(timesTextStr));
    }
  }

  public void bindDrinkWater(RecordReportConfigBean reportRecord, WaterRecord record) {
    if(reportRecord == null)
      return;

    // Only question id 1000 with a water record is drawn; any other input returns and leaves the
    // views untouched.
    if(reportRecord.getQid() != 1000)
      return;

    if(record == null)
      return;

    int drinkWaterCount = record.drinkWater;
    count.setText(String.valueOf(drinkWaterCount));
    count.setVisibility(View.VISIBLE);

    ImageLoader.load(requestManager, R.drawable.q8, icon);
    title.setText(R.string.question_1000);

    String adviceStr = TextUtils.isEmpty(reportRecord.getAdvice()) ? context.getResources().getString(R.string.nr) : reportRecord.getAdvice();
    advice.setText(adviceStr);

    String timesTextStr = buildTimesText(reportRecord.getTimes());
    timesText.setText(Html.fromHtml(timesTextStr));
  }

  private String buildTimesText(int times) {
    // times equal to 1 picks one unit word, and every other value, including 0, picks the other.
    // The ordinal and word are then wrapped with further strings, and callers parse the result as
    // HTML.
    String timesTextStr = TextFormatter.formatOrdinal(context, times) + " " +
      (times == 1 ? context.getResources().getString(R.string.wc) : context.getResources().getString(R.string.we));
    timesTextStr = StringCrypto.decryptString("") + context.getResources().getString(R.string.za) + StringCrypto.decryptString("") + timesTextStr + StringCrypto.decryptString("") + context.getResources().getString(R.string.sc) + StringCrypto.decryptString("");
    return timesTextStr;
  }
}
