/*
 * An AspectJ around-closure that forwards its stored state, a MainRecordReportNewView, a View and
 * a JoinPoint in that order, to the view class's static invokeOnClick. It ignores run's argument
 * and returns null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.MainRecordReportNewView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportViewClickClosure extends AroundClosure {
   public ReportViewClickClosure(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      MainRecordReportNewView.invokeOnClick((MainRecordReportNewView)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
