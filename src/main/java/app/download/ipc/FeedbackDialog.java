/*
 * Full-screen dialog that starts FeedbackDialogTracker and wires three views to listeners that go
 * through the click aspect. The ty view ends in shareAndDismiss, which opens feedback through
 * AppNavigator and closes; the tz view ends in submitAndDismiss, which stops the tracker and
 * closes; o3 gets FeedbackClickListener2.
 */
package app.download.ipc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.R;

public class FeedbackDialog extends Dialog {
   public FeedbackDialog(@NonNull Context context) {
      super(context);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Feature 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView, or the
      // window throws.
      this.getWindow().requestFeature(1);
      View view = LayoutInflater.from(this.getContext()).inflate(this.getLayoutResource(), null);
      this.setContentView(view);
      this.getWindow().setBackgroundDrawable(new ColorDrawable(this.getContext().getResources().getColor(R.color.al)));
      this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      FeedbackDialogTracker.getInstance().start(this.getContext(), new AnalyticsBridge());
      view.findViewById(R.id.ty).setOnClickListener(new FeedbackShareClickListener(this));
      view.findViewById(R.id.tz).setOnClickListener(new FeedbackRateClickListener(this));
      view.findViewById(R.id.o3).setOnClickListener(new FeedbackClickListener2(this));
   }

   final void shareAndDismiss(View view) {
      AppNavigator.openFeedback(this.getContext(), StringCrypto.decryptString(""));
      this.dismiss();
   }

   /**
    * Only this path stops the tracker that onCreate started; if getContext returns null it does
    * nothing at all.
    */
   final void submitAndDismiss(View view) {
      if (this.getContext() != null) {
         FeedbackDialogTracker.getInstance().stop();
         this.dismiss();
      }
   }

   final void onCancel(View view) {
      this.dismiss();
   }

   /**
    * Subclasses may swap the layout, but it must contain ty, tz and o3, or onCreate fails on a
    * null view.
    */
   protected int getLayoutResource() {
      return R.layout.ea;
   }
}
